/*
 * Exposes PlatformModule to script code through a name-keyed bindings map. The constructor stores
 * the battery-state constants with their values and puts a null entry under every property and
 * method name. getBinding replaces a null entry on first request with a KrollDynamicProperty or
 * KrollMethod and reuses that object on later lookups. Each of those objects casts the
 * invocation's proxy to PlatformModule, calls the matching Java method, and passes the result
 * through KrollConverter.convertNative. The two entry points that take input convert the script
 * value with convertJavascript first. Names this class does not handle go to the superclass
 * lookup.
 */
package ti.modules.titanium.platform;

import org.appcelerator.kroll.KrollArgument;
import org.appcelerator.kroll.KrollConverter;
import org.appcelerator.kroll.KrollDynamicProperty;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleBindingGen;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.util.KrollBindingUtils;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;
import org.appcelerator.titanium.util.Log;

/**
 * The only state this class touches is the inherited bindings map. The property and method objects
 * it builds hold no module reference; they read the module from each invocation, so one built
 * object works for whichever PlatformModule proxy it is called on.
 */
public class PlatformModuleBindingGen extends KrollModuleBindingGen
{
	/**
	 * Log tag used by every "isn't writable" warning and by the one "isn't readable" warning.
	 */
	private static final String TAG = "PlatformModuleBindingGen";

	// Constants
	private static final String CONST_BATTERY_STATE_UNKNOWN = "BATTERY_STATE_UNKNOWN";
	/**
	 * These four keys are the only entries that get a real value in the constructor, taken from
	 * PlatformModule. Provided those values are non-null, getBinding returns them at its first
	 * check without reaching any name comparison.
	 */
	private static final String CONST_BATTERY_STATE_UNPLUGGED = "BATTERY_STATE_UNPLUGGED";
	private static final String CONST_BATTERY_STATE_CHARGING = "BATTERY_STATE_CHARGING";
	private static final String CONST_BATTERY_STATE_FULL = "BATTERY_STATE_FULL";

	// Dynamic Properties
	private static final String DYNPROP_model  = "model";
	/**
	 * Of these 18 property names, 17 have a matching getX name below and batteryMonitoring has
	 * setBatteryMonitoring. The property and its method are separate binding objects that call the
	 * same PlatformModule method.
	 */
	private static final String DYNPROP_availableMemory  = "availableMemory";
	private static final String DYNPROP_displayCaps  = "displayCaps";
	private static final String DYNPROP_ostype  = "ostype";
	private static final String DYNPROP_processorCount  = "processorCount";
	private static final String DYNPROP_macaddress  = "macaddress";
	private static final String DYNPROP_locale  = "locale";
	private static final String DYNPROP_architecture  = "architecture";
	private static final String DYNPROP_netmask  = "netmask";
	private static final String DYNPROP_version  = "version";
	private static final String DYNPROP_id  = "id";
	private static final String DYNPROP_osname  = "osname";
	private static final String DYNPROP_batteryMonitoring  = "batteryMonitoring";
	private static final String DYNPROP_username  = "username";
	private static final String DYNPROP_address  = "address";
	private static final String DYNPROP_name  = "name";
	private static final String DYNPROP_batteryLevel  = "batteryLevel";
	private static final String DYNPROP_batteryState  = "batteryState";

	// Methods
	private static final String METHOD_getNetmask  = "getNetmask";
	private static final String METHOD_getModel  = "getModel";
	private static final String METHOD_getArchitecture  = "getArchitecture";
	private static final String METHOD_getOsname  = "getOsname";
	private static final String METHOD_getAvailableMemory  = "getAvailableMemory";
	private static final String METHOD_createUUID  = "createUUID";
	private static final String METHOD_getBatteryState  = "getBatteryState";
	private static final String METHOD_getProcessorCount  = "getProcessorCount";
	private static final String METHOD_getLocale  = "getLocale";
	private static final String METHOD_getVersion  = "getVersion";
	private static final String METHOD_getBatteryLevel  = "getBatteryLevel";
	private static final String METHOD_setBatteryMonitoring  = "setBatteryMonitoring";
	private static final String METHOD_getName  = "getName";
	private static final String METHOD_getOstype  = "getOstype";
	private static final String METHOD_getUsername  = "getUsername";
	private static final String METHOD_getDisplayCaps  = "getDisplayCaps";
	private static final String METHOD_getMacaddress  = "getMacaddress";
	private static final String METHOD_openURL  = "openURL";
	private static final String METHOD_getAddress  = "getAddress";
	private static final String METHOD_getId  = "getId";


	/**
	 * Same text as FULL_API_NAME, so getShortAPIName and getAPIName both report "Platform".
	 */
	private static final String SHORT_API_NAME = "Platform";
	private static final String FULL_API_NAME = "Platform";
	/**
	 * Fully qualified PlatformModule class name, returned by this binding's own getId. It is
	 * unrelated to the script-level "id" property and getId method, which call
	 * PlatformModule.getId on the proxy.
	 */
	private static final String ID = "ti.modules.titanium.platform.PlatformModule";

	/**
	 * Seeds the inherited bindings map before any lookup. getBinding depends on this layout: a
	 * non-null entry is final, and a null entry means "build on first request".
	 */
	public PlatformModuleBindingGen() {
		// Constant values are copied from PlatformModule once, at construction, and are never
		// rebuilt by getBinding.
		bindings.put(CONST_BATTERY_STATE_UNKNOWN, PlatformModule.BATTERY_STATE_UNKNOWN); 
		bindings.put(CONST_BATTERY_STATE_UNPLUGGED, PlatformModule.BATTERY_STATE_UNPLUGGED); 
		bindings.put(CONST_BATTERY_STATE_CHARGING, PlatformModule.BATTERY_STATE_CHARGING); 
		bindings.put(CONST_BATTERY_STATE_FULL, PlatformModule.BATTERY_STATE_FULL); 
		// A null value marks the name as known but not yet built. The first lookup of "model"
		// falls through to its branch in getBinding, which overwrites this entry. Every later
		// lookup returns the stored KrollDynamicProperty straight from the map.
		bindings.put(DYNPROP_model, null);
		bindings.put(DYNPROP_availableMemory, null);
		bindings.put(DYNPROP_displayCaps, null);
		bindings.put(DYNPROP_ostype, null);
		bindings.put(DYNPROP_processorCount, null);
		bindings.put(DYNPROP_macaddress, null);
		bindings.put(DYNPROP_locale, null);
		bindings.put(DYNPROP_architecture, null);
		bindings.put(DYNPROP_netmask, null);
		bindings.put(DYNPROP_version, null);
		bindings.put(DYNPROP_id, null);
		bindings.put(DYNPROP_osname, null);
		bindings.put(DYNPROP_batteryMonitoring, null);
		bindings.put(DYNPROP_username, null);
		bindings.put(DYNPROP_address, null);
		bindings.put(DYNPROP_name, null);
		bindings.put(DYNPROP_batteryLevel, null);
		bindings.put(DYNPROP_batteryState, null);
		// Method names follow the same lazy scheme as the properties above. A name missing from
		// this list but handled in getBinding would still be built there, because a failed map
		// lookup also returns null.
		bindings.put(METHOD_getNetmask, null);
		bindings.put(METHOD_getModel, null);
		bindings.put(METHOD_getArchitecture, null);
		bindings.put(METHOD_getOsname, null);
		bindings.put(METHOD_getAvailableMemory, null);
		bindings.put(METHOD_createUUID, null);
		bindings.put(METHOD_getBatteryState, null);
		bindings.put(METHOD_getProcessorCount, null);
		bindings.put(METHOD_getLocale, null);
		bindings.put(METHOD_getVersion, null);
		bindings.put(METHOD_getBatteryLevel, null);
		bindings.put(METHOD_setBatteryMonitoring, null);
		bindings.put(METHOD_getName, null);
		bindings.put(METHOD_getOstype, null);
		bindings.put(METHOD_getUsername, null);
		bindings.put(METHOD_getDisplayCaps, null);
		bindings.put(METHOD_getMacaddress, null);
		bindings.put(METHOD_openURL, null);
		bindings.put(METHOD_getAddress, null);
		bindings.put(METHOD_getId, null);
	}

	/**
	 * Left empty because none of the bindings depend on the bridge or the target. Each property
	 * and method finds its module through the invocation's proxy at call time.
	 */
	@Override
	public void bindContextSpecific(KrollBridge krollBridge, KrollProxy target)
	{
	}

	/**
	 * Lazily builds and caches the binding object for a name. A typical first call, such as
	 * getBinding("batteryLevel"), finds null in the map, passes the earlier name checks, builds
	 * the property, stores it and returns it. A second call returns the stored object from the
	 * first check.
	 */
	@Override
	public Object getBinding(String name)
	{

		// Covers both constants and objects built by earlier calls. A null result means either an
		// unbuilt placeholder or a name absent from the map, and both go on to the comparisons.
		// Those comparisons dereference name, so name must not be null when the lookup misses.
		Object value = bindings.get(name);
		if (value != null) {
			return value;
		}

		// Every branch has the same shape: build one object, store it under its name so the cache
		// check above finds it next time, and return it. The names are all distinct, so branch
		// order only decides how many comparisons a first lookup makes.
		if (name.equals(DYNPROP_model)) {
			//Dynamic Property
			{
				// The flags true, false, false are shared by every read-only property in this
				// method. batteryMonitoring, whose getter refuses and whose setter works, is the
				// only property built with false, true, true.
				KrollDynamicProperty model_property = new KrollDynamicProperty(DYNPROP_model, true, false, false) {

					@Override
					public Object dynamicGet(KrollInvocation __invocation)
					{
						//Dynamic getter for property: model
						// The proxy of the invocation is cast to PlatformModule, so this property
						// only works when bound to that module. Any other proxy type raises
						// ClassCastException at access time.
						String __retVal = ((PlatformModule) __invocation.getProxy()).getModel(); 
						// Return value.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						// Writes are dropped with a warning instead of an exception. Assigning to
						// Platform.model therefore leaves the value unchanged and lets the script
						// continue; every other read-only property below behaves the same way.
						Log.w(TAG, "Property Platform.model isn't writable");
						//Dynamic setter, but readonly for property: model
					}
				};
				// Both directions use the shared KrollConverter instance, the same one the getter
				// body calls directly.
				model_property.setJavascriptConverter(KrollConverter.getInstance());  // FIXME: hardcoded
				model_property.setNativeConverter(KrollConverter.getInstance()); // FIXME: hardcoded
				// Only the property object is cached. Its getter still calls
				// PlatformModule.getModel on every read, so the device value itself is fetched
				// fresh each time.
				bindings.put(DYNPROP_model, model_property);
				return model_property;
			}
		}
		// Same shape as the model branch; only the value type and the module method called differ.
		if (name.equals(DYNPROP_availableMemory)) {
			//Dynamic Property
			{
				KrollDynamicProperty availableMemory_property = new KrollDynamicProperty(DYNPROP_availableMemory, true, false, false) {

					@Override
					public Object dynamicGet(KrollInvocation __invocation)
					{
						//Dynamic getter for property: availableMemory
						// The memory figure crosses the bridge as a double. convertNative receives
						// it autoboxed.
						double __retVal = ((PlatformModule) __invocation.getProxy()).getAvailableMemory(); 
						// Return value.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						// The warning text names the script-side path Platform.availableMemory,
						// built from SHORT_API_NAME's value by hand rather than from the constant.
						Log.w(TAG, "Property Platform.availableMemory isn't writable");
						//Dynamic setter, but readonly for property: availableMemory
					}
				};
				availableMemory_property.setJavascriptConverter(KrollConverter.getInstance());  // FIXME: hardcoded
				availableMemory_property.setNativeConverter(KrollConverter.getInstance()); // FIXME: hardcoded
				bindings.put(DYNPROP_availableMemory, availableMemory_property);
				return availableMemory_property;
			}
		}
		if (name.equals(DYNPROP_displayCaps)) {
			//Dynamic Property
			{
				// The getter below returns a proxy object, not a primitive. Script code can still
				// reach that object's own properties even though the displayCaps slot itself
				// cannot be reassigned.
				KrollDynamicProperty displayCaps_property = new KrollDynamicProperty(DYNPROP_displayCaps, true, false, false) {

					@Override
					public Object dynamicGet(KrollInvocation __invocation)
					{
						//Dynamic getter for property: displayCaps
						// The proxy object itself is handed to the converter, so script code
						// receives the same DisplayCapsProxy the module returns rather than a copy
						// made here.
						DisplayCapsProxy __retVal = ((PlatformModule) __invocation.getProxy()).getDisplayCaps(); 
						// Return value.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						Log.w(TAG, "Property Platform.displayCaps isn't writable");
						//Dynamic setter, but readonly for property: displayCaps
					}
				};
				displayCaps_property.setJavascriptConverter(KrollConverter.getInstance());  // FIXME: hardcoded
				displayCaps_property.setNativeConverter(KrollConverter.getInstance()); // FIXME: hardcoded
				bindings.put(DYNPROP_displayCaps, displayCaps_property);
				return displayCaps_property;
			}
		}
		// Plain String passthrough. A null from PlatformModule.getOstype reaches convertNative as
		// null, and its handling is left to the converter.
		if (name.equals(DYNPROP_ostype)) {
			//Dynamic Property
			{
				KrollDynamicProperty ostype_property = new KrollDynamicProperty(DYNPROP_ostype, true, false, false) {

					@Override
					public Object dynamicGet(KrollInvocation __invocation)
					{
						//Dynamic getter for property: ostype
						String __retVal = ((PlatformModule) __invocation.getProxy()).getOstype(); 
						// Return value.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						Log.w(TAG, "Property Platform.ostype isn't writable");
						//Dynamic setter, but readonly for property: ostype
					}
				};
				ostype_property.setJavascriptConverter(KrollConverter.getInstance());  // FIXME: hardcoded
				ostype_property.setNativeConverter(KrollConverter.getInstance()); // FIXME: hardcoded
				bindings.put(DYNPROP_ostype, ostype_property);
				return ostype_property;
			}
		}
		if (name.equals(DYNPROP_processorCount)) {
			//Dynamic Property
			{
				// The method twin getProcessorCount, further down, reads the same module method,
				// so both return equal counts on a given device.
				KrollDynamicProperty processorCount_property = new KrollDynamicProperty(DYNPROP_processorCount, true, false, false) {

					@Override
					public Object dynamicGet(KrollInvocation __invocation)
					{
						//Dynamic getter for property: processorCount
						// The primitive int is autoboxed to Integer before conversion.
						int __retVal = ((PlatformModule) __invocation.getProxy()).getProcessorCount(); 
						// Return value.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						Log.w(TAG, "Property Platform.processorCount isn't writable");
						//Dynamic setter, but readonly for property: processorCount
					}
				};
				processorCount_property.setJavascriptConverter(KrollConverter.getInstance());  // FIXME: hardcoded
				processorCount_property.setNativeConverter(KrollConverter.getInstance()); // FIXME: hardcoded
				bindings.put(DYNPROP_processorCount, processorCount_property);
				return processorCount_property;
			}
		}
		if (name.equals(DYNPROP_macaddress)) {
			//Dynamic Property
			{
				// Same read-only pattern as ostype; the String returned by
				// PlatformModule.getMacaddress is handed to the converter unchanged.
				KrollDynamicProperty macaddress_property = new KrollDynamicProperty(DYNPROP_macaddress, true, false, false) {

					@Override
					public Object dynamicGet(KrollInvocation __invocation)
					{
						//Dynamic getter for property: macaddress
						String __retVal = ((PlatformModule) __invocation.getProxy()).getMacaddress(); 
						// Return value.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						Log.w(TAG, "Property Platform.macaddress isn't writable");
						//Dynamic setter, but readonly for property: macaddress
					}
				};
				macaddress_property.setJavascriptConverter(KrollConverter.getInstance());  // FIXME: hardcoded
				macaddress_property.setNativeConverter(KrollConverter.getInstance()); // FIXME: hardcoded
				bindings.put(DYNPROP_macaddress, macaddress_property);
				return macaddress_property;
			}
		}
		if (name.equals(DYNPROP_locale)) {
			//Dynamic Property
			{
				// Same read-only pattern; the locale String comes from the module on every read,
				// so a later read can return a different value if the module's answer changes.
				KrollDynamicProperty locale_property = new KrollDynamicProperty(DYNPROP_locale, true, false, false) {

					@Override
					public Object dynamicGet(KrollInvocation __invocation)
					{
						//Dynamic getter for property: locale
						String __retVal = ((PlatformModule) __invocation.getProxy()).getLocale(); 
						// Return value.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						Log.w(TAG, "Property Platform.locale isn't writable");
						//Dynamic setter, but readonly for property: locale
					}
				};
				locale_property.setJavascriptConverter(KrollConverter.getInstance());  // FIXME: hardcoded
				locale_property.setNativeConverter(KrollConverter.getInstance()); // FIXME: hardcoded
				bindings.put(DYNPROP_locale, locale_property);
				return locale_property;
			}
		}
		if (name.equals(DYNPROP_architecture)) {
			//Dynamic Property
			{
				// Same read-only String pattern as ostype.
				KrollDynamicProperty architecture_property = new KrollDynamicProperty(DYNPROP_architecture, true, false, false) {

					@Override
					public Object dynamicGet(KrollInvocation __invocation)
					{
						//Dynamic getter for property: architecture
						String __retVal = ((PlatformModule) __invocation.getProxy()).getArchitecture(); 
						// Return value.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						Log.w(TAG, "Property Platform.architecture isn't writable");
						//Dynamic setter, but readonly for property: architecture
					}
				};
				architecture_property.setJavascriptConverter(KrollConverter.getInstance());  // FIXME: hardcoded
				architecture_property.setNativeConverter(KrollConverter.getInstance()); // FIXME: hardcoded
				bindings.put(DYNPROP_architecture, architecture_property);
				return architecture_property;
			}
		}
		if (name.equals(DYNPROP_netmask)) {
			//Dynamic Property
			{
				// Same read-only String pattern; the getNetmask method branch below calls the same
				// module method.
				KrollDynamicProperty netmask_property = new KrollDynamicProperty(DYNPROP_netmask, true, false, false) {

					@Override
					public Object dynamicGet(KrollInvocation __invocation)
					{
						//Dynamic getter for property: netmask
						String __retVal = ((PlatformModule) __invocation.getProxy()).getNetmask(); 
						// Return value.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						Log.w(TAG, "Property Platform.netmask isn't writable");
						//Dynamic setter, but readonly for property: netmask
					}
				};
				netmask_property.setJavascriptConverter(KrollConverter.getInstance());  // FIXME: hardcoded
				netmask_property.setNativeConverter(KrollConverter.getInstance()); // FIXME: hardcoded
				bindings.put(DYNPROP_netmask, netmask_property);
				return netmask_property;
			}
		}
		if (name.equals(DYNPROP_version)) {
			//Dynamic Property
			{
				// Same read-only String pattern.
				KrollDynamicProperty version_property = new KrollDynamicProperty(DYNPROP_version, true, false, false) {

					@Override
					public Object dynamicGet(KrollInvocation __invocation)
					{
						//Dynamic getter for property: version
						String __retVal = ((PlatformModule) __invocation.getProxy()).getVersion(); 
						// Return value.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						Log.w(TAG, "Property Platform.version isn't writable");
						//Dynamic setter, but readonly for property: version
					}
				};
				version_property.setJavascriptConverter(KrollConverter.getInstance());  // FIXME: hardcoded
				version_property.setNativeConverter(KrollConverter.getInstance()); // FIXME: hardcoded
				bindings.put(DYNPROP_version, version_property);
				return version_property;
			}
		}
		if (name.equals(DYNPROP_id)) {
			//Dynamic Property
			{
				// Script-level id. This calls PlatformModule.getId on the proxy, not this
				// binding's getId, which returns the module class name.
				KrollDynamicProperty id_property = new KrollDynamicProperty(DYNPROP_id, true, false, false) {

					@Override
					public Object dynamicGet(KrollInvocation __invocation)
					{
						//Dynamic getter for property: id
						String __retVal = ((PlatformModule) __invocation.getProxy()).getId(); 
						// Return value.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						Log.w(TAG, "Property Platform.id isn't writable");
						//Dynamic setter, but readonly for property: id
					}
				};
				id_property.setJavascriptConverter(KrollConverter.getInstance());  // FIXME: hardcoded
				id_property.setNativeConverter(KrollConverter.getInstance()); // FIXME: hardcoded
				bindings.put(DYNPROP_id, id_property);
				return id_property;
			}
		}
		if (name.equals(DYNPROP_osname)) {
			//Dynamic Property
			{
				// Same read-only String pattern as ostype.
				KrollDynamicProperty osname_property = new KrollDynamicProperty(DYNPROP_osname, true, false, false) {

					@Override
					public Object dynamicGet(KrollInvocation __invocation)
					{
						//Dynamic getter for property: osname
						String __retVal = ((PlatformModule) __invocation.getProxy()).getOsname(); 
						// Return value.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						Log.w(TAG, "Property Platform.osname isn't writable");
						//Dynamic setter, but readonly for property: osname
					}
				};
				osname_property.setJavascriptConverter(KrollConverter.getInstance());  // FIXME: hardcoded
				osname_property.setNativeConverter(KrollConverter.getInstance()); // FIXME: hardcoded
				bindings.put(DYNPROP_osname, osname_property);
				return osname_property;
			}
		}
		// The only property in this method that accepts writes. Its setter repeats the argument
		// handling of the setBatteryMonitoring method, but takes the single assigned value instead
		// of an __args array.
		if (name.equals(DYNPROP_batteryMonitoring)) {
			//Dynamic Property
			{
				// The flags are the reverse of the read-only properties' pattern, matching a
				// getter that refuses and a setter that acts.
				KrollDynamicProperty batteryMonitoring_property = new KrollDynamicProperty(DYNPROP_batteryMonitoring, false, true, true) {

					@Override
					public Object dynamicGet(KrollInvocation __invocation)
					{
						//Dynamic getter for property: batteryMonitoring
						Log.w(TAG, "Property Platform.batteryMonitoring isn't readable");
						// After the warning, script code reading Platform.batteryMonitoring gets
						// undefined rather than the current monitoring state, because no module
						// getter is called.
						return KrollProxy.UNDEFINED;
					}

					@Override
					public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						//Dynamic setter for property: batteryMonitoring
						KrollArgument __monitor_argument = new KrollArgument("monitor");
						__monitor_argument.setOptional(false);
						// If the converter returns a Boolean, the cast below unboxes it. Any other
						// type raises ClassCastException, which is rethrown as
						// IllegalArgumentException. A null result passes the cast but fails the
						// unboxing with NullPointerException, which the catch does not handle.
						Object __setBatteryMonitoring_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __value, Boolean.class);
						boolean monitor;
						try {
							monitor = (Boolean) __setBatteryMonitoring_tmp;
						} catch (ClassCastException e) {
							// Example: a conversion result equal to the string "yes" produces:
							// Expected Boolean type for argument "monitor" in
							// "setBatteryMonitoring", but got yes. getSimpleName supplies the
							// short name "Boolean".
							throw new IllegalArgumentException("Expected " + Boolean.class.getSimpleName()
									+ " type for argument \"monitor\" in \"setBatteryMonitoring\", but got "
									+ __setBatteryMonitoring_tmp
									);
						}
						// The argument is attached to the invocation before the module call, so it
						// is already recorded if setBatteryMonitoring throws.
						__monitor_argument.setValue(monitor);
						__invocation.addArgument(__monitor_argument);
						((PlatformModule) __invocation.getProxy()).setBatteryMonitoring(monitor); 
					}
				};
				batteryMonitoring_property.setJavascriptConverter(KrollConverter.getInstance());  // FIXME: hardcoded
				batteryMonitoring_property.setNativeConverter(KrollConverter.getInstance()); // FIXME: hardcoded
				bindings.put(DYNPROP_batteryMonitoring, batteryMonitoring_property);
				return batteryMonitoring_property;
			}
		}
		if (name.equals(DYNPROP_username)) {
			//Dynamic Property
			{
				// Same read-only String pattern.
				KrollDynamicProperty username_property = new KrollDynamicProperty(DYNPROP_username, true, false, false) {

					@Override
					public Object dynamicGet(KrollInvocation __invocation)
					{
						//Dynamic getter for property: username
						String __retVal = ((PlatformModule) __invocation.getProxy()).getUsername(); 
						// Return value.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						Log.w(TAG, "Property Platform.username isn't writable");
						//Dynamic setter, but readonly for property: username
					}
				};
				username_property.setJavascriptConverter(KrollConverter.getInstance());  // FIXME: hardcoded
				username_property.setNativeConverter(KrollConverter.getInstance()); // FIXME: hardcoded
				bindings.put(DYNPROP_username, username_property);
				return username_property;
			}
		}
		if (name.equals(DYNPROP_address)) {
			//Dynamic Property
			{
				// Same read-only String pattern; the getAddress method branch near the end calls
				// the same module method.
				KrollDynamicProperty address_property = new KrollDynamicProperty(DYNPROP_address, true, false, false) {

					@Override
					public Object dynamicGet(KrollInvocation __invocation)
					{
						//Dynamic getter for property: address
						String __retVal = ((PlatformModule) __invocation.getProxy()).getAddress(); 
						// Return value.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						Log.w(TAG, "Property Platform.address isn't writable");
						//Dynamic setter, but readonly for property: address
					}
				};
				address_property.setJavascriptConverter(KrollConverter.getInstance());  // FIXME: hardcoded
				address_property.setNativeConverter(KrollConverter.getInstance()); // FIXME: hardcoded
				bindings.put(DYNPROP_address, address_property);
				return address_property;
			}
		}
		if (name.equals(DYNPROP_name)) {
			//Dynamic Property
			{
				// The property is named "name", so the anonymous class's local variable is
				// name_property. The getBinding parameter name is not used inside the getter.
				KrollDynamicProperty name_property = new KrollDynamicProperty(DYNPROP_name, true, false, false) {

					@Override
					public Object dynamicGet(KrollInvocation __invocation)
					{
						//Dynamic getter for property: name
						String __retVal = ((PlatformModule) __invocation.getProxy()).getName(); 
						// Return value.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						Log.w(TAG, "Property Platform.name isn't writable");
						//Dynamic setter, but readonly for property: name
					}
				};
				name_property.setJavascriptConverter(KrollConverter.getInstance());  // FIXME: hardcoded
				name_property.setNativeConverter(KrollConverter.getInstance()); // FIXME: hardcoded
				bindings.put(DYNPROP_name, name_property);
				return name_property;
			}
		}
		if (name.equals(DYNPROP_batteryLevel)) {
			//Dynamic Property
			{
				// Read-only numeric property. The double from the module is autoboxed to Double on
				// its way to convertNative.
				KrollDynamicProperty batteryLevel_property = new KrollDynamicProperty(DYNPROP_batteryLevel, true, false, false) {

					@Override
					public Object dynamicGet(KrollInvocation __invocation)
					{
						//Dynamic getter for property: batteryLevel
						// Battery level is passed as a double. Its range and unit are decided by
						// PlatformModule.
						double __retVal = ((PlatformModule) __invocation.getProxy()).getBatteryLevel(); 
						// Return value.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						Log.w(TAG, "Property Platform.batteryLevel isn't writable");
						//Dynamic setter, but readonly for property: batteryLevel
					}
				};
				batteryLevel_property.setJavascriptConverter(KrollConverter.getInstance());  // FIXME: hardcoded
				batteryLevel_property.setNativeConverter(KrollConverter.getInstance()); // FIXME: hardcoded
				bindings.put(DYNPROP_batteryLevel, batteryLevel_property);
				return batteryLevel_property;
			}
		}
		if (name.equals(DYNPROP_batteryState)) {
			//Dynamic Property
			{
				// Read-only. Scripts can compare its value with the BATTERY_STATE_* constants,
				// which are bound as plain values rather than lazy properties.
				KrollDynamicProperty batteryState_property = new KrollDynamicProperty(DYNPROP_batteryState, true, false, false) {

					@Override
					public Object dynamicGet(KrollInvocation __invocation)
					{
						//Dynamic getter for property: batteryState
						// The int returned here is meant to match one of the BATTERY_STATE_*
						// constants bound in the constructor.
						int __retVal = ((PlatformModule) __invocation.getProxy()).getBatteryState(); 
						// Return value.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}

					@Override
					public void dynamicSet(KrollInvocation __invocation, Object __value)
					{
						Log.w(TAG, "Property Platform.batteryState isn't writable");
						//Dynamic setter, but readonly for property: batteryState
					}
				};
				batteryState_property.setJavascriptConverter(KrollConverter.getInstance());  // FIXME: hardcoded
				batteryState_property.setNativeConverter(KrollConverter.getInstance()); // FIXME: hardcoded
				bindings.put(DYNPROP_batteryState, batteryState_property);
				return batteryState_property;
			}
		}
		// From here on, each branch builds a KrollMethod instead of a property. These objects have
		// no setter, flags or converter calls; each invoke converts its own return value.
		if (name.equals(METHOD_getNetmask)) {
			//Method
			{
				// __args is never inspected, so extra script arguments are ignored instead of
				// rejected. The same holds for every method without an assertRequiredArgs call.
				KrollMethod getNetmask_method = new KrollMethod(METHOD_getNetmask) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: getNetmask
						String __retVal = ((PlatformModule)__invocation.getProxy()).getNetmask();
						// Same conversion as the netmask property getter. The two cached objects
						// are distinct but read through the same module method.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_getNetmask, getNetmask_method);
				return getNetmask_method;
			}
		}
		if (name.equals(METHOD_getModel)) {
			//Method
			{
				// Same no-argument getter pattern as getNetmask.
				KrollMethod getModel_method = new KrollMethod(METHOD_getModel) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: getModel
						String __retVal = ((PlatformModule)__invocation.getProxy()).getModel();
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_getModel, getModel_method);
				return getModel_method;
			}
		}
		if (name.equals(METHOD_getArchitecture)) {
			//Method
			{
				// Same no-argument getter pattern.
				KrollMethod getArchitecture_method = new KrollMethod(METHOD_getArchitecture) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: getArchitecture
						String __retVal = ((PlatformModule)__invocation.getProxy()).getArchitecture();
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_getArchitecture, getArchitecture_method);
				return getArchitecture_method;
			}
		}
		if (name.equals(METHOD_getOsname)) {
			//Method
			{
				// Same no-argument getter pattern.
				KrollMethod getOsname_method = new KrollMethod(METHOD_getOsname) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: getOsname
						String __retVal = ((PlatformModule)__invocation.getProxy()).getOsname();
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_getOsname, getOsname_method);
				return getOsname_method;
			}
		}
		if (name.equals(METHOD_getAvailableMemory)) {
			//Method
			{
				KrollMethod getAvailableMemory_method = new KrollMethod(METHOD_getAvailableMemory) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: getAvailableMemory
						double __retVal = ((PlatformModule)__invocation.getProxy()).getAvailableMemory();
						// The primitive double is autoboxed to Double before conversion, as in the
						// availableMemory property.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_getAvailableMemory, getAvailableMemory_method);
				return getAvailableMemory_method;
			}
		}
		if (name.equals(METHOD_createUUID)) {
			//Method
			{
				// Has no property twin, so script code can reach this value only by calling it.
				KrollMethod createUUID_method = new KrollMethod(METHOD_createUUID) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: createUUID
						// A new value is produced by the module on each call; this binding does no
						// caching of the result.
						String __retVal = ((PlatformModule)__invocation.getProxy()).createUUID();
						// The String is converted like any other result; the method object stays
						// cached while the returned value differs per call.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_createUUID, createUUID_method);
				return createUUID_method;
			}
		}
		if (name.equals(METHOD_getBatteryState)) {
			//Method
			{
				KrollMethod getBatteryState_method = new KrollMethod(METHOD_getBatteryState) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: getBatteryState
						int __retVal = ((PlatformModule)__invocation.getProxy()).getBatteryState();
						// The int is autoboxed. Scripts can compare the result with the bound
						// BATTERY_STATE_* constants.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_getBatteryState, getBatteryState_method);
				return getBatteryState_method;
			}
		}
		if (name.equals(METHOD_getProcessorCount)) {
			//Method
			{
				KrollMethod getProcessorCount_method = new KrollMethod(METHOD_getProcessorCount) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: getProcessorCount
						int __retVal = ((PlatformModule)__invocation.getProxy()).getProcessorCount();
						// Autoboxed Integer, matching the processorCount property.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_getProcessorCount, getProcessorCount_method);
				return getProcessorCount_method;
			}
		}
		if (name.equals(METHOD_getLocale)) {
			//Method
			{
				KrollMethod getLocale_method = new KrollMethod(METHOD_getLocale) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: getLocale
						String __retVal = ((PlatformModule)__invocation.getProxy()).getLocale();
						// Same String conversion as the locale property.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_getLocale, getLocale_method);
				return getLocale_method;
			}
		}
		if (name.equals(METHOD_getVersion)) {
			//Method
			{
				KrollMethod getVersion_method = new KrollMethod(METHOD_getVersion) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: getVersion
						String __retVal = ((PlatformModule)__invocation.getProxy()).getVersion();
						// Same String conversion as the version property.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_getVersion, getVersion_method);
				return getVersion_method;
			}
		}
		if (name.equals(METHOD_getBatteryLevel)) {
			//Method
			{
				KrollMethod getBatteryLevel_method = new KrollMethod(METHOD_getBatteryLevel) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: getBatteryLevel
						double __retVal = ((PlatformModule)__invocation.getProxy()).getBatteryLevel();
						// Autoboxed Double, matching the batteryLevel property.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_getBatteryLevel, getBatteryLevel_method);
				return getBatteryLevel_method;
			}
		}
		// Method form of the batteryMonitoring setter. Unlike the property, it receives its value
		// in __args and returns a result to the script.
		if (name.equals(METHOD_setBatteryMonitoring)) {
			//Method
			{
				KrollMethod setBatteryMonitoring_method = new KrollMethod(METHOD_setBatteryMonitoring) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: setBatteryMonitoring
						KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_setBatteryMonitoring);

						// The record is marked required, matching the count of one passed to
						// assertRequiredArgs just above. Only __args[0] is read, so any further
						// arguments are ignored.
						KrollArgument __monitor_argument = new KrollArgument("monitor");//Add required argument for setBatteryMonitoring
						__monitor_argument.setOptional(false);
						// Same conversion and unboxing rules as the property setter. A non-Boolean
						// result becomes IllegalArgumentException, and a null result fails the
						// unboxing with NullPointerException.
						Object __setBatteryMonitoring_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], Boolean.class);
						boolean monitor;
						try {
							monitor = (Boolean) __setBatteryMonitoring_tmp;
						} catch (ClassCastException e) {
							// Same message as the property setter's. It names
							// "setBatteryMonitoring" even when the value came from an assignment
							// to batteryMonitoring.
							throw new IllegalArgumentException("Expected " + Boolean.class.getSimpleName()
									+ " type for argument \"monitor\" in \"setBatteryMonitoring\", but got "
									+ __setBatteryMonitoring_tmp
									);
						}
						// Recorded on the invocation before the module call, as in the property
						// setter.
						__monitor_argument.setValue(monitor);
						__invocation.addArgument(__monitor_argument);
						((PlatformModule)__invocation.getProxy()).setBatteryMonitoring(monitor);
						// The script call evaluates to undefined. The property path returns
						// nothing, because an assignment has no result to deliver.
						return KrollProxy.UNDEFINED;
					}
				};

				bindings.put(METHOD_setBatteryMonitoring, setBatteryMonitoring_method);
				return setBatteryMonitoring_method;
			}
		}
		if (name.equals(METHOD_getName)) {
			//Method
			{
				KrollMethod getName_method = new KrollMethod(METHOD_getName) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: getName
						String __retVal = ((PlatformModule)__invocation.getProxy()).getName();
						// Same String conversion as the name property.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_getName, getName_method);
				return getName_method;
			}
		}
		if (name.equals(METHOD_getOstype)) {
			//Method
			{
				KrollMethod getOstype_method = new KrollMethod(METHOD_getOstype) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: getOstype
						String __retVal = ((PlatformModule)__invocation.getProxy()).getOstype();
						// Same String conversion as the ostype property.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_getOstype, getOstype_method);
				return getOstype_method;
			}
		}
		if (name.equals(METHOD_getUsername)) {
			//Method
			{
				KrollMethod getUsername_method = new KrollMethod(METHOD_getUsername) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: getUsername
						String __retVal = ((PlatformModule)__invocation.getProxy()).getUsername();
						// Same String conversion as the username property.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_getUsername, getUsername_method);
				return getUsername_method;
			}
		}
		if (name.equals(METHOD_getDisplayCaps)) {
			//Method
			{
				KrollMethod getDisplayCaps_method = new KrollMethod(METHOD_getDisplayCaps) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: getDisplayCaps
						DisplayCapsProxy __retVal = ((PlatformModule)__invocation.getProxy()).getDisplayCaps();
						// Returns the module's DisplayCapsProxy through the converter, as the
						// displayCaps property getter does.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_getDisplayCaps, getDisplayCaps_method);
				return getDisplayCaps_method;
			}
		}
		if (name.equals(METHOD_getMacaddress)) {
			//Method
			{
				KrollMethod getMacaddress_method = new KrollMethod(METHOD_getMacaddress) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: getMacaddress
						String __retVal = ((PlatformModule)__invocation.getProxy()).getMacaddress();
						// Same String conversion as the macaddress property.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_getMacaddress, getMacaddress_method);
				return getMacaddress_method;
			}
		}
		if (name.equals(METHOD_openURL)) {
			//Method
			{
				// The only method here that takes a String argument and returns a boolean.
				KrollMethod openURL_method = new KrollMethod(METHOD_openURL) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: openURL
						KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_openURL);

						// Required, single-argument handling as in setBatteryMonitoring. Only
						// __args[0] becomes the url; any other arguments are ignored.
						KrollArgument __url_argument = new KrollArgument("url");//Add required argument for openURL
						__url_argument.setOptional(false);
						// The value is converted toward String. A null result passes the String
						// cast unchanged and reaches PlatformModule.openURL as null, because
						// casting null never throws.
						Object __openURL_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], String.class);
						String url;
						try {
							url = (String) __openURL_tmp;
						} catch (ClassCastException e) {
							// This message uses getName rather than getSimpleName, so it reads:
							// Expected java.lang.String type for argument "url" in "openURL", but
							// got followed by the converted value.
							throw new IllegalArgumentException("Expected " + String.class.getName()
									+ " type for argument \"url\" in \"openURL\", but got "
									+ __openURL_tmp
									);
						}
						__url_argument.setValue(url);
						__invocation.addArgument(__url_argument);
						// The module's boolean result is autoboxed to Boolean and converted, so
						// the script call receives that boolean.
						boolean __retVal = ((PlatformModule)__invocation.getProxy()).openURL(url);
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_openURL, openURL_method);
				return openURL_method;
			}
		}
		if (name.equals(METHOD_getAddress)) {
			//Method
			{
				KrollMethod getAddress_method = new KrollMethod(METHOD_getAddress) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: getAddress
						String __retVal = ((PlatformModule)__invocation.getProxy()).getAddress();
						// Same String conversion as the address property.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_getAddress, getAddress_method);
				return getAddress_method;
			}
		}
		if (name.equals(METHOD_getId)) {
			//Method
			{
				KrollMethod getId_method = new KrollMethod(METHOD_getId) {

					@Override
					public Object invoke(KrollInvocation __invocation, Object[] __args)
								throws Exception
					{
						// Method: getId
						String __retVal = ((PlatformModule)__invocation.getProxy()).getId();
						// Calls PlatformModule.getId on the proxy, not this binding's getId, so it
						// does not return the ID constant.
						return KrollConverter.getInstance().convertNative(__invocation, __retVal);
					}
				};

				bindings.put(METHOD_getId, getId_method);
				return getId_method;
			}
		}
		// Any name not matched above is resolved by the superclass, and nothing is cached here for
		// it. This includes names never registered in the constructor.
		return super.getBinding(name);
	}

	/**
	 * Returns "Platform", the same text getShortAPIName returns.
	 */
	public String getAPIName()
	{
		return FULL_API_NAME;
	}

	/**
	 * Same value as getAPIName, because both constants hold "Platform".
	 */
	public String getShortAPIName() {
		return SHORT_API_NAME;
	}

	/**
	 * Identifies this binding by the PlatformModule class name. It is distinct from the
	 * script-visible id property.
	 */
	@Override
	public String getId()
	{
		return ID;
	}

	/**
	 * Each call makes a new PlatformModule for the given context. That module is what the built
	 * properties and methods later receive as the invocation proxy.
	 */
	@Override
	public KrollModule newInstance(TiContext context)
	{
		return new PlatformModule(context);
	}

	/**
	 * Declares PlatformModule as the proxy type, the type every cast in getBinding's property and
	 * method objects assumes.
	 */
	@Override
	public Class<? extends KrollProxy> getProxyClass()
	{
		return PlatformModule.class;
	}

	/**
	 * Marks this binding as a module rather than a plain proxy; newInstance accordingly returns a
	 * KrollModule.
	 */
	@Override
	public boolean isModule()
	{
		return true;
	}
}
