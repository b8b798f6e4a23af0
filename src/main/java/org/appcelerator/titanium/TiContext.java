package org.appcelerator.titanium;

import android.app.Activity;

/**
 * The Android context, an Activity, that modules and proxies work in.
 */
public class TiContext
{
	private final Activity activity;

	public TiContext(Activity activity)
	{
		// Fixed for the context's life; getActivity always returns this activity.
		this.activity = activity;
	}

	public Activity getActivity()
	{
		return activity;
	}
}
