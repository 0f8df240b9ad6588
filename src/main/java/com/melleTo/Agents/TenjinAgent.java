/*
 * Connects the Tenjin SDK through a shared agent interface, and only init and onResume do any
 * work. init reads a Tenjin API key from the app's manifest meta-data, then fixKeyByConfig may
 * blank it from a local XML prefs file. onResume connects only while that key is non-empty, so it
 * connects only after init has stored a key. Every other override is an empty no-op.
 */
package com.melleTo.Agents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.melleTo.BaseTJAgent;
import com.tenjin.android.TenjinSDK;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class TenjinAgent extends BaseTJAgent 
{

	/**
	 * Starts empty so onResume skips connecting until init runs. init may leave null (no meta-data
	 * bundle) or "" (config switch), and both skip connecting.
	 */
	private String apiKey = "";
	@Override
	public void bonus(double virtualTotalCoin, int bonusSource) {
		
	}

	@Override
	public void bonus(String item, int itemNum, double perPrice, int bonusSource) {
		
	}

	@Override
	public void buy(String json_gift_item, int num, double dollar) {
		
	}

	@Override
	public void event(Context context, String eventID) {
		
	}

	@Override
	public void event(Context context, String eventID, String label) {
		
	}

	@Override
	public void event(Context context, String eventID, HashMap<String, String> attributes) {
		
	}

	@Override
	public void eventValue(Context context, String eventID, HashMap<String, String> attributes, int iValue) {
		
	}

	@Override
	public void failLevel(String levelId, String levelName) {
		
	}

	@Override
	public void finishLevel(String levelId, String levelName) {
		
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		
	}

	@Override
	public void onCreate(Activity activity) {
		
	}

	@Override
	public void onDestroy(Activity activity) {
		
	}

	@Override
	public void onPause(Activity activity) {
		
	}

	@Override
	public void onResume(Activity activity) 
	{
		// The null check is needed because init stores null when the manifest has no meta-data
		// bundle.
		if(apiKey != null && !apiKey.isEmpty())
		{
			// Runs on every resume while a key is set, passing the current activity each time.
			TenjinSDK.getInstance(activity, apiKey).connect();
		}
		
	}

	@Override
	public void pay(double cach, double virtualTotalCoin, int payChannel) {
		
	}

	@Override
	public void pay(
			double cach,
			String item,
			int itemNumber,
			double price,
			int payChannel) {
		
	}

	@Override
	public void profileSignIn(String controllerID) {
		
	}

	@Override
	public void profileSignIn(
			String controllerID,
			String channel) {
		
	}

	@Override
	public void profileSignOff() {
		
	}

	@Override
	public void setDebugMode(boolean enable) {
		
	}

	@Override
	public void setOpenGLContext(GL10 gl) {
		
	}

	@Override
	public void setPlayerLevel(int level) {
		
	}

	@Override
	public void startLevel(String levelId) {
		
	}

	@Override
	public void use(String item, int itemNumber, double price) {
		
	}

	@Override
	public boolean init(final Activity activity) 
	{
try {
	ApplicationInfo appInfo = activity.getPackageManager() .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
	Bundle bundle = appInfo.metaData;
	// A bundle without the "TenJin_KEY" entry also yields null from getString.
	apiKey = bundle == null ? null : bundle.getString("TenJin_KEY");
	// Runs only when the manifest lookup succeeds, so the config file can override the manifest
	// key but is never read on NameNotFoundException.
	fixKeyByConfig(activity);
} catch (PackageManager.NameNotFoundException e) {
	e.printStackTrace();
}
		// Reports success whether or not a key was found.
		return true; 
	}
	// Clears the key when the local config's MMChnl block sets shf to "0"
	void fixKeyByConfig(Activity activity)
	{
		// The prefs file sits in the app's internal files directory.
		File configFile = new File(activity.getFilesDir().getAbsolutePath() + File.separator + "VigamePrefs.xml");
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		FileInputStream fs = null;
		Node mmChnl = null;
		Node shfNode = null;
		Document configDoc = null;

	    try 
	    {
            try
            {
            	fs = new FileInputStream(configFile);
            }
            catch(Exception e){
            	// A missing or unreadable file leaves the manifest key untouched.
            	return;
            }
            builder = builderFactory.newDocumentBuilder();
            configDoc = builder.parse(fs);
            // Only the first MMChnl element is used.
            mmChnl = configDoc.getDocumentElement().getElementsByTagName("MMChnl").item(0);
            if(mmChnl == null)return;
            // The MMChnl text is itself XML and is parsed a second time. For example, escaped text
            // <c><shf>0</shf></c> gives an inner document whose shf is "0".
            configDoc = builder.parse(new ByteArrayInputStream(mmChnl.getTextContent().getBytes()));
            shfNode = configDoc.getDocumentElement().getElementsByTagName("shf").item(0);
            if(shfNode == null)return;
            String shf = shfNode.getTextContent();
            // Only the exact text "0" clears the key; " 0" or "false" keep it.
            if(shf != null &&shf.equals("0"))
            {
            	apiKey = "";
            }
            return;
	    }
	    catch(Exception e)
	    {
	    	// Any parse failure keeps whatever key the manifest gave.
	    	return;
	    }	
	    finally
	    {
	    	// Closes the stream on every return after it was opened.
	    	if(fs != null) try { fs.close(); } catch(Exception e) {}
	    }
	}
}
