/*
 * Declares the callbacks an analytics agent implements, none of them with a body. They cover
 * lifecycle hooks that take the host Activity, a debug switch, a GL context hook, player sign-in
 * and level progress, currency and item flows, and custom events. The class keeps no state and
 * sets no call order; the shown host calls init and then onResume.
 */
package com.melleTo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * The agent framework's base class: each analytics agent that the game hands its Activity implements these callbacks.
 */
public abstract class BaseTJAgent 
{
	/**
	 * The meaning of the returned boolean is left to each implementation; the example host ignores
	 * it.
	 */
	public abstract boolean init(Activity activity);
	public abstract void onCreate(Activity activity);
	public abstract void onResume(Activity activity);
	public abstract void onPause(Activity activity);
	public abstract void onDestroy(Activity activity);
	public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
	public abstract void setDebugMode(boolean enable);
	public abstract void setOpenGLContext(GL10 gl);
	public abstract void profileSignIn(String controllerID);
	/**
	 * Same sign-in as above, with a channel string added.
	 */
	public abstract void profileSignIn(String controllerID, String channel);
	public abstract void profileSignOff();
	public abstract void setPlayerLevel(int level);
	public abstract void startLevel(String levelId);
	public abstract void finishLevel(String levelId, String levelName);
	public abstract void failLevel(String levelId, String levelName);
	public abstract void pay(double cach, double virtualTotalCoin, int payChannel);
	/**
	 * Item form of pay, recording an item, its count and unit price next to cach.
	 */
	public abstract void pay(double cach, String item, int itemNumber, double price, int payChannel);
	public abstract void buy(String json_gift_item, int num, double dollar);
	public abstract void use(String item, int itemNumber, double price);
	public abstract void bonus(double virtualTotalCoin, int bonusSource);
	/**
	 * Item form of bonus, with a per-item price in place of a coin total.
	 */
	public abstract void bonus(String item, int itemNum, double perPrice, int bonusSource);
	public abstract void event(Context context, String eventID);
	public abstract void event(Context context, String eventID, String label);
	public abstract void event(Context context, String eventID, HashMap<String, String> attributes);
	/**
	 * Like the attribute-map event, plus an integer value.
	 */
	public abstract void eventValue(Context context, String eventID, HashMap<String, String> attributes, int iValue);
}
