/*
 * Checks, under Robolectric, which connect message the Tenjin stub logs once the example host has
 * run init and then onResume with a given manifest key and prefs file. Each case clears the log,
 * hosts a fresh activity and compares the joined messages.
 */
package com.melleTo.Agents;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TenjinAgentTest 
{
	private static String connects(String key, String prefs) throws Exception
	{
		ShadowLog.clear();
		TenjinAgentExample.host(key, prefs);
		return sent();
	}

	private static String sent()
	{
		// Messages are joined with ";", so an empty result means nothing was logged under the
		// TenjinSDK tag.
		return ShadowLog.getLogsForTag("TenjinSDK").stream().map(log -> log.msg).collect(Collectors.joining(";"));
	}

	private static String prefs(String shf)
	{
		// Wraps shf in a c element inside CDATA under MMChnl, the nesting these cases rely on.
		return "<prefs><MMChnl><![CDATA[<c><shf>" + shf + "</shf></c>]]></MMChnl></prefs>";
	}

	@Test
	public void initThenResumeConnectsWithManifestKey() throws Exception
	{
		assertEquals("connect abc", connects("abc", null));
	}

	@Test
	public void configClearsKeyOnlyWhenShfIsExactlyZero() throws Exception
	{
		// The leading space makes shf differ from exactly "0", so the key is kept.
		assertEquals("connect abc", connects("abc", prefs(" 0")));
		assertEquals("", connects("abc", prefs("0")));
	}

	@Test
	public void configWithoutMMChnlOrNotXmlKeepsKey() throws Exception
	{
		assertEquals("connect abc", connects("abc", "<prefs><other/></prefs>"));
		assertEquals("connect abc", connects("abc", "not xml"));
	}

	@Test
	public void noKeyOrResumeBeforeInitConnectsNothing() throws Exception
	{
		assertEquals("", connects(null, null));
		// An agent that was never initialised must log nothing when resumed.
		new TenjinAgent().onResume(Robolectric.buildActivity(Activity.class).create().get());
		assertEquals("", sent());
	}
}
