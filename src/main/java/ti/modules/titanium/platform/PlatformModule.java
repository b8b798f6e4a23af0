/*
 * Answers script code's questions about the device by reading Android's Build fields, secure
 * settings, the default Locale and the activity, Wi-Fi and memory services afresh on each call, so
 * every getter reports the current value. Display metrics go through one DisplayCapsProxy made in
 * the constructor. Battery level and state are the exception: they live in fields that a broadcast
 * receiver updates, and that receiver exists only between setBatteryMonitoring(true) and
 * setBatteryMonitoring(false). Until monitoring is on and a report has been delivered, the level
 * reads -1 and the state reads BATTERY_STATE_UNKNOWN. openURL hands the URL to whatever activity
 * can view it.
 */
package ti.modules.titanium.platform;

import java.util.Locale;
import java.util.UUID;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.text.format.Formatter;

/**
 * The Platform module: facts about the device, its network and battery, and openURL.
 */
public class PlatformModule extends KrollModule
{
	/**
	 * The codes that batteryState takes; toBatteryState maps Android's battery statuses onto them,
	 * and 0 is what scripts see before any report.
	 */
	public static final int BATTERY_STATE_UNKNOWN = 0;
	public static final int BATTERY_STATE_UNPLUGGED = 1;
	public static final int BATTERY_STATE_CHARGING = 2;
	public static final int BATTERY_STATE_FULL = 3;

	/**
	 * Made once per module, so each getDisplayCaps call returns this same proxy, while the proxy
	 * itself reads the metrics on every call.
	 */
	private final DisplayCapsProxy displayCaps;
	/**
	 * Non-null exactly while monitoring is on; setBatteryMonitoring tests it so that a repeated
	 * true or false changes nothing.
	 */
	private BroadcastReceiver batteryReceiver;
	/**
	 * Stays -1 until the receiver runs, and keeps its last value after monitoring stops.
	 */
	private double batteryLevel = -1;
	private int batteryState = BATTERY_STATE_UNKNOWN;

	public PlatformModule(TiContext context)
	{
		super(context);
		displayCaps = new DisplayCapsProxy(context);
	}

	private Activity getActivity()
	{
		return context.getActivity();
	}

	private WifiManager getWifiManager()
	{
		// The Wi-Fi service is looked up from the application context on every network call rather
		// than held.
		return (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	public String getModel()
	{
		return Build.MODEL;
	}

	public String getVersion()
	{
		return Build.VERSION.RELEASE;
	}

	public String getName()
	{
		return "android";
	}

	public String getOsname()
	{
		return "android";
	}

	public String getArchitecture()
	{
		// The first listed ABI is the device's preferred one, e.g. {"x86", "armeabi-v7a"} gives
		// "x86".
		return Build.SUPPORTED_ABIS[0];
	}

	public String getOstype()
	{
		// Any 64-bit ABI at all makes "64bit"; an empty list gives "32bit".
		return Build.SUPPORTED_64_BIT_ABIS.length > 0 ? "64bit" : "32bit";
	}

	public int getProcessorCount()
	{
		return Runtime.getRuntime().availableProcessors();
	}

	public String getLocale()
	{
		// Locale's text form is language_COUNTRY, so Locale.GERMANY reads as "de_DE".
		return Locale.getDefault().toString();
	}

	public String getId()
	{
		return Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public String getUsername()
	{
		return Build.USER;
	}

	/** The memory available to applications, in bytes. */
	public double getAvailableMemory()
	{
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		((ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
		// availMem is a long in bytes, widened to double; 3 << 30 becomes 3221225472.0 exactly.
		return info.availMem;
	}

	public String getAddress()
	{
		return Formatter.formatIpAddress(getWifiManager().getDhcpInfo().ipAddress);
	}

	public String getNetmask()
	{
		return Formatter.formatIpAddress(getWifiManager().getDhcpInfo().netmask);
	}

	public String getMacaddress()
	{
		return getWifiManager().getConnectionInfo().getMacAddress();
	}

	public DisplayCapsProxy getDisplayCaps()
	{
		return displayCaps;
	}

	/** The battery's charge in percent, -1 until a battery report has come. */
	public double getBatteryLevel()
	{
		return batteryLevel;
	}

	public int getBatteryState()
	{
		return batteryState;
	}

	/** Starts or stops taking the battery reports that keep batteryLevel and batteryState current. */
	public void setBatteryMonitoring(boolean monitor)
	{
		// Registering only when no receiver exists keeps a second true from adding a second
		// receiver.
		if (monitor && batteryReceiver == null) {
			batteryReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent)
				{
					// Missing extras fall back to -1.
					int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
					int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
					// The level as a percent of the scale: level 30 of scale 200 gives 15.0.
					batteryLevel = level * 100.0 / scale;
					batteryState = toBatteryState(intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1));
				}
			};
			// ACTION_BATTERY_CHANGED is a sticky broadcast, so registering also delivers the
			// latest report at once, on the main thread, and the fields are current without
			// waiting for the next change.
			getActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		} else if (!monitor && batteryReceiver != null) {
			// Clearing the field lets a later true register afresh; level and state keep the last
			// reported values.
			getActivity().unregisterReceiver(batteryReceiver);
			batteryReceiver = null;
		}
	}

	private static int toBatteryState(int status)
	{
		switch (status) {
			case BatteryManager.BATTERY_STATUS_CHARGING:
				return BATTERY_STATE_CHARGING;
			case BatteryManager.BATTERY_STATUS_FULL:
				return BATTERY_STATE_FULL;
			case BatteryManager.BATTERY_STATUS_DISCHARGING:
			// Both a discharging and a not-charging battery count as unplugged.
			case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
				return BATTERY_STATE_UNPLUGGED;
			default:
				// Any other status, including BATTERY_STATUS_UNKNOWN and the -1 default, stays
				// unknown.
				return BATTERY_STATE_UNKNOWN;
		}
	}

	public String createUUID()
	{
		// A random UUID in its hyphenated text form, new on every call.
		return UUID.randomUUID().toString();
	}

	/** Starts a view activity for url: true when one started, false when none can handle it. */
	public boolean openURL(String url)
	{
		try {
			// startActivity throws ActivityNotFoundException when no activity resolves the view
			// intent; the catch turns that into false.
			getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}
}
