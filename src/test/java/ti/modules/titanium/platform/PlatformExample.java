package ti.modules.titanium.platform;

import static org.robolectric.Shadows.shadowOf;

import org.appcelerator.kroll.KrollDynamicProperty;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;

/**
 * The start: plays the part of the script runtime that loads the Platform module, and of the
 * device where Robolectric's has nothing to report. Not a test; it asserts nothing. Run it with
 * mvn -q test -Dtest=PlatformExample -Dcalls="model createUUID() openURL(https://example.com/)"
 * and the optional device properties androidId, wifi (address/netmask/mac), availMem (bytes) and
 * battery (level/scale/status).
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformExample
{
	@Test
	public void run()
	{
		// setup() takes the activity through its start-up into the resumed state before the module
		// uses it.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The device facts are set before the first item runs, so every getter and the battery
		// receiver see them.
		playDevice(activity);
		// Sends Android log output, such as binding warnings, to the console beside the results.
		ShadowLog.stream = System.out;

		PlatformModuleBindingGen binding = new PlatformModuleBindingGen();
		KrollModule module = binding.newInstance(new TiContext(activity));
		// With no calls given, trim and split yield one empty string, which the check below skips.
		for (String item : System.getProperty("calls", "").trim().split("\\s+")) {
			if (item.isEmpty()) {
				continue;
			}
			String result;
			try {
				// Each item gets a new invocation on the same module, so state such as battery
				// monitoring carries over to later items.
				result = format(call(binding, new KrollInvocation(module), item));
			} catch (Exception e) {
				result = e.getClass().getName() + ": " + e.getMessage();
			}
			// Idling the main looper delivers queued broadcasts, e.g. the battery report after
			// "batteryMonitoring=true", before the next item reads batteryLevel.
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println(item + " -> " + result);
		}
	}

	private static Object call(PlatformModuleBindingGen binding, KrollInvocation invocation, String item)
			throws Exception
	{
		String name = item.replaceAll("[=(].*", "");
		Object entry = binding.getBinding(name);
		if (entry instanceof KrollDynamicProperty) {
			KrollDynamicProperty property = (KrollDynamicProperty) entry;
			if (item.contains("=")) {
				// The value is all text after the first '='.
				property.dynamicSet(invocation, value(item.substring(item.indexOf('=') + 1)));
				return "set";
			}
			return property.dynamicGet(invocation);
		}
		if (entry instanceof KrollMethod) {
			// At least one character must stand between the parentheses, so "createUUID()" runs
			// with no arguments; otherwise all text from the first '(' to the final ')' is one
			// argument.
			boolean hasArgument = item.matches(".*\\(.+\\)");
			Object[] args = hasArgument
					? new Object[] { value(item.substring(item.indexOf('(') + 1, item.length() - 1)) }
					: new Object[0];
			return ((KrollMethod) entry).invoke(invocation, args);
		}
		// Neither property nor method: a bound constant, or null for an unknown name, printed as
		// it is.
		return entry;
	}

	private static Object value(String text)
	{
		// Only "true" and "false" become Booleans; any other text, numbers included, stays a
		// String.
		return text.equals("true") || text.equals("false") ? Boolean.valueOf(text) : text;
	}

	private static String format(Object result)
	{
		// DisplayCapsProxy has no text form of its own, so its three getters are read and printed.
		if (result instanceof DisplayCapsProxy) {
			DisplayCapsProxy caps = (DisplayCapsProxy) result;
			return "DisplayCaps{platformWidth=" + caps.getPlatformWidth() + ", platformHeight="
					+ caps.getPlatformHeight() + ", dpi=" + caps.getDpi() + "}";
		}
		// String.valueOf prints a null result as "null".
		return String.valueOf(result);
	}

	/** Sets on the device what the command line gives of it. */
	private static void playDevice(Activity activity)
	{
		// The Wi-Fi service is faked on the application context, the same one PlatformModule looks
		// it up from.
		Context app = activity.getApplicationContext();
		String androidId = System.getProperty("androidId");
		if (androidId != null) {
			Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
		}
		String wifi = System.getProperty("wifi");
		if (wifi != null) {
			String[] parts = wifi.split("/");
			WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
			DhcpInfo dhcp = new DhcpInfo();
			dhcp.ipAddress = ipv4(parts[0]);
			dhcp.netmask = ipv4(parts[1]);
			shadowOf(wifiManager).setDhcpInfo(dhcp);
			WifiInfo info = ShadowWifiInfo.newInstance();
			shadowOf(info).setMacAddress(parts[2]);
			shadowOf(wifiManager).setConnectionInfo(info);
		}
		String availMem = System.getProperty("availMem");
		if (availMem != null) {
			ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
			memory.availMem = Long.parseLong(availMem);
			shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		}
		String battery = System.getProperty("battery");
		if (battery != null) {
			String[] parts = battery.split("/");
			// A sticky broadcast stays available, so a receiver registered by a later
			// "batteryMonitoring=true" still receives this level/scale/status report.
			activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
					.putExtra(BatteryManager.EXTRA_LEVEL, Integer.parseInt(parts[0]))
					.putExtra(BatteryManager.EXTRA_SCALE, Integer.parseInt(parts[1]))
					.putExtra(BatteryManager.EXTRA_STATUS, Integer.parseInt(parts[2])));
		}
	}

	/** A dotted quad as DhcpInfo holds it: the first byte lowest. */
	private static int ipv4(String dotted)
	{
		String[] bytes = dotted.split("\\.");
		int address = 0;
		for (int i = 3; i >= 0; i--) {
			address = (address << 8) | Integer.parseInt(bytes[i]);
		}
		return address;
	}
}
