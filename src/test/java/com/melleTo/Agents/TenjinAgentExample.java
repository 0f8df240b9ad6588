package com.melleTo.Agents;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the host app under Robolectric.
 * mvn test -Dtest=TenjinAgentExample -Dtenjin.key=KEY -Dvigame.prefs=path/to/VigamePrefs.xml
 */
@RunWith(RobolectricTestRunner.class)
public class TenjinAgentExample 
{
	@Test
	public void start() throws Exception
	{
		ShadowLog.stream = System.out;
		String prefs = System.getProperty("vigame.prefs");
		host(System.getProperty("tenjin.key"), prefs == null ? null : Files.readString(Path.of(prefs)));
	}

	// Gives the app its meta-data (none without a key) and prefs file, then runs the agent as the game's framework does.
	static void host(String key, String prefs) throws Exception
	{
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		if(key != null)
		{
			Bundle metaData = new Bundle();
			metaData.putString("TenJin_KEY", key);
			shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
		}
		if(prefs != null) Files.writeString(activity.getFilesDir().toPath().resolve("VigamePrefs.xml"), prefs);
		TenjinAgent agent = new TenjinAgent();
		agent.init(activity);
		agent.onResume(activity);
	}
}
