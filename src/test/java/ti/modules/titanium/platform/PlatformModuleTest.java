/*
 * Checks the Platform module the way script code reaches it: each test loads a fresh module into a
 * new Robolectric activity, then reads and writes properties and invokes methods by script name
 * through the binding's getBinding, casting each entry to KrollDynamicProperty or KrollMethod.
 * Device facts are planted through Robolectric shadows first. The helpers idle the main looper
 * after writes, calls and broadcasts, so a receiver registered by turning on battery monitoring
 * receives the pending report before the next assertion. read also checks that a property and its
 * get method agree.
 */
package ti.modules.titanium.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Locale;
import java.util.UUID;

import org.appcelerator.kroll.KrollDynamicProperty;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

@RunWith(RobolectricTestRunner.class)
public class PlatformModuleTest
{
	private Activity activity;
	private PlatformModuleBindingGen binding;
	private KrollModule module;

	@Before
	public void loadModule()
	{
		// A new activity and module per test keep a battery receiver registered in one test from
		// affecting another.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		binding = new PlatformModuleBindingGen();
		module = binding.newInstance(new TiContext(activity));
	}

	private Object get(String name)
	{
		// Each access uses a new invocation; a name bound to something other than a property fails
		// the cast with ClassCastException.
		return ((KrollDynamicProperty) binding.getBinding(name)).dynamicGet(new KrollInvocation(module));
	}

	private void set(String name, Object value)
	{
		((KrollDynamicProperty) binding.getBinding(name)).dynamicSet(new KrollInvocation(module), value);
		// Idling here lets a receiver registered by the write receive the sticky battery report
		// before anything is asserted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Object invoke(String name, Object... args) throws Exception
	{
		Object result = ((KrollMethod) binding.getBinding(name)).invoke(new KrollInvocation(module), args);
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}

	/** Reads name as a property and through its get method; the two must agree. */
	private Object read(String name) throws Exception
	{
		Object value = get(name);
		// The getter's name is built from the property's: "batteryLevel" gives "getBatteryLevel",
		// so every property read here must also be bound as a method returning an equal value.
		assertEquals(name, value, invoke("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1)));
		return value;
	}

	private void reportBattery(int level, int scale, int status)
	{
		// Sent sticky, so a receiver registered later still receives it; the idle below delivers
		// it to one already registered.
		activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_SCALE, scale)
				.putExtra(BatteryManager.EXTRA_STATUS, status));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void deviceFactsComeFromAndroid() throws Exception
	{
		ShadowBuild.setModel("Pixel Test");
		ShadowBuild.setVersionRelease("13");
		ShadowBuild.setSupportedAbis(new String[] { "x86", "armeabi-v7a" });
		ShadowBuild.setSupported64BitAbis(new String[0]);
		// Build.USER is set by reflection on the static field.
		ReflectionHelpers.setStaticField(Build.class, "USER", "builder");
		// Locale.GERMANY's text form is "de_DE", the value asserted below.
		Locale.setDefault(Locale.GERMANY);
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");

		assertEquals("Pixel Test", read("model"));
		assertEquals("13", read("version"));
		assertEquals("android", read("name"));
		assertEquals("android", read("osname"));
		assertEquals("x86", read("architecture"));
		assertEquals("32bit", read("ostype"));
		assertEquals(Runtime.getRuntime().availableProcessors(), read("processorCount"));
		assertEquals("de_DE", read("locale"));
		assertEquals("9774d56d682e549c", read("id"));
		assertEquals("builder", read("username"));

		// The module reads the ABI list on every call, so changing it is seen by the next read.
		ShadowBuild.setSupported64BitAbis(new String[] { "arm64-v8a" });
		assertEquals("64bit", read("ostype"));
	}

	@Test
	public void availableMemoryIsTheDevicesInBytes() throws Exception
	{
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 3 << 30 is 3221225472 bytes; the expected value is cast to double because
		// getAvailableMemory returns a double.
		memory.availMem = 3L << 30;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

		assertEquals((double) (3L << 30), read("availableMemory"));
	}

	@Test
	public void networkFactsComeFromWifi() throws Exception
	{
		WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		DhcpInfo dhcp = new DhcpInfo();
		dhcp.ipAddress = 0x0f0200c0; // 192.0.2.15, first byte lowest
		dhcp.netmask = 0x00ffffff; // 255.255.255.0
		shadowOf(wifi).setDhcpInfo(dhcp);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("02:00:5e:10:00:01");
		shadowOf(wifi).setConnectionInfo(info);

		assertEquals("192.0.2.15", read("address"));
		assertEquals("255.255.255.0", read("netmask"));
		assertEquals("02:00:5e:10:00:01", read("macaddress"));
	}

	/**
	 * 360 by 640 dp at xxhdpi, whose scale factor is 3, gives 1080 by 1920 pixels and 480 dpi.
	 */
	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void displayCapsDescribeTheDisplay() throws Exception
	{
		DisplayCapsProxy caps = (DisplayCapsProxy) read("displayCaps");

		assertEquals(1080, caps.getPlatformWidth());
		assertEquals(1920, caps.getPlatformHeight());
		assertEquals(480, caps.getDpi());
	}

	@Test
	public void batteryMonitoringKeepsLevelAndStateCurrentUntilSwitchedOff() throws Exception
	{
		// Sent while monitoring is off, so nothing receives it and the values stay -1 and unknown.
		reportBattery(30, 200, BatteryManager.BATTERY_STATUS_CHARGING);
		assertEquals(-1.0, read("batteryLevel"));
		assertEquals(PlatformModule.BATTERY_STATE_UNKNOWN, read("batteryState"));

		set("batteryMonitoring", true);
		// Turning monitoring on delivers the sticky report: 30 of 200 is 15.0, and the status maps
		// to charging.
		assertEquals(15.0, read("batteryLevel"));
		assertEquals(PlatformModule.BATTERY_STATE_CHARGING, read("batteryState"));

		// With monitoring off, the full report is not received and the last values remain.
		invoke("setBatteryMonitoring", false);
		reportBattery(100, 100, BatteryManager.BATTERY_STATUS_FULL);
		assertEquals(15.0, read("batteryLevel"));
		assertEquals(PlatformModule.BATTERY_STATE_CHARGING, read("batteryState"));

		// Registering again delivers the latest sticky report, the full one: 100 of 100 gives
		// 100.0.
		invoke("setBatteryMonitoring", true);
		assertEquals(100.0, read("batteryLevel"));
		assertEquals(PlatformModule.BATTERY_STATE_FULL, read("batteryState"));
	}

	@Test
	public void eachBatteryStatusMapsOntoItsState() throws Exception
	{
		// Each Android status beside the state it must map to; discharging and not charging both
		// become unplugged.
		int[][] statusToState = {
			{ BatteryManager.BATTERY_STATUS_CHARGING, PlatformModule.BATTERY_STATE_CHARGING },
			{ BatteryManager.BATTERY_STATUS_FULL, PlatformModule.BATTERY_STATE_FULL },
			{ BatteryManager.BATTERY_STATUS_DISCHARGING, PlatformModule.BATTERY_STATE_UNPLUGGED },
			{ BatteryManager.BATTERY_STATUS_NOT_CHARGING, PlatformModule.BATTERY_STATE_UNPLUGGED },
			{ BatteryManager.BATTERY_STATUS_UNKNOWN, PlatformModule.BATTERY_STATE_UNKNOWN },
		};
		invoke("setBatteryMonitoring", true);
		for (int[] pair : statusToState) {
			reportBattery(50, 100, pair[0]);
			// The message names the status so a failure shows which pair did not map.
			assertEquals("status " + pair[0], pair[1], get("batteryState"));
		}
	}

	@Test
	public void createUUIDGivesANewUUIDEachCall() throws Exception
	{
		String first = (String) invoke("createUUID");
		String second = (String) invoke("createUUID");

		// Parsing and printing back yields the same text only for a well-formed UUID.
		assertEquals(first, UUID.fromString(first).toString());
		assertNotEquals(first, second);
	}

	@Test
	public void openURLStartsAViewActivityForTheURL() throws Exception
	{
		assertEquals(true, invoke("openURL", "https://example.com/page"));

		// Under Robolectric the started intent is recorded instead of launched, so its action and
		// data can be inspected.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("https://example.com/page"), started.getData());
	}

	@Test
	public void openURLAnswersFalseWhenNothingHandlesTheURL() throws Exception
	{
		// With activity checking on, starting an intent that no activity resolves throws
		// ActivityNotFoundException, and nothing resolves the "unhandled:" scheme.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		assertEquals(false, invoke("openURL", "unhandled:thing"));
	}

	@Test
	public void loadingTheModuleBuildsEachEntryOnceAndBindsTheConstants()
	{
		assertTrue(module instanceof PlatformModule);
		// Getting the same object twice shows entries are built once and kept, not remade per
		// lookup.
		assertSame(binding.getBinding("model"), binding.getBinding("model"));
		assertSame(binding.getBinding("openURL"), binding.getBinding("openURL"));
		// Constants are bound as their plain values, not as properties.
		assertEquals(PlatformModule.BATTERY_STATE_UNKNOWN, binding.getBinding("BATTERY_STATE_UNKNOWN"));
		assertEquals(PlatformModule.BATTERY_STATE_UNPLUGGED, binding.getBinding("BATTERY_STATE_UNPLUGGED"));
		assertEquals(PlatformModule.BATTERY_STATE_CHARGING, binding.getBinding("BATTERY_STATE_CHARGING"));
		assertEquals(PlatformModule.BATTERY_STATE_FULL, binding.getBinding("BATTERY_STATE_FULL"));
		// An unknown name answers null.
		assertNull(binding.getBinding("noSuchName"));
	}

	@Test
	public void missingOrWrongArgumentsAreRejected()
	{
		// A call with too few arguments must fail with a message that names the method.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> invoke("openURL"));
		assertTrue(e.getMessage(), e.getMessage().contains("openURL"));
		e = assertThrows(IllegalArgumentException.class, () -> invoke("setBatteryMonitoring"));
		assertTrue(e.getMessage(), e.getMessage().contains("setBatteryMonitoring"));

		// A value of the wrong type, a String or a number where a boolean is wanted, must fail
		// with a message quoting the parameter name.
		e = assertThrows(IllegalArgumentException.class, () -> invoke("setBatteryMonitoring", "yes"));
		assertTrue(e.getMessage(), e.getMessage().contains("\"monitor\""));
		e = assertThrows(IllegalArgumentException.class, () -> set("batteryMonitoring", 1.0));
		assertTrue(e.getMessage(), e.getMessage().contains("\"monitor\""));
	}

	@Test
	public void readOnlyAndWriteOnlyPropertiesRefuseTheOtherAccess() throws Exception
	{
		ShadowBuild.setModel("Pixel Test");
		set("model", "changed");
		assertEquals("Pixel Test", get("model"));
		assertFalse(ShadowLog.getLogsForTag("PlatformModuleBindingGen").isEmpty());

		// Reading the write-only batteryMonitoring is expected to yield the script's undefined.
		assertSame(KrollProxy.UNDEFINED, get("batteryMonitoring"));
	}
}
