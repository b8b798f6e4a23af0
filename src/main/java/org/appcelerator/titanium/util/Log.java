package org.appcelerator.titanium.util;

/**
 * The runtime's log, written to Android's.
 */
public class Log
{
	public static int w(String tag, String message)
	{
		// Returns android.util.Log's result; tests read what was written through ShadowLog.
		return android.util.Log.w(tag, message);
	}
}
