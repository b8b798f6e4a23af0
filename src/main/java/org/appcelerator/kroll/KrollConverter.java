package org.appcelerator.kroll;

/**
 * Converts values between script code and native members.
 */
public class KrollConverter
{
	/**
	 * One shared converter. It has no fields, so every binding can use this one instance.
	 */
	private static final KrollConverter INSTANCE = new KrollConverter();

	public static KrollConverter getInstance()
	{
		return INSTANCE;
	}

	/** Hands a native value to script code. */
	public Object convertNative(KrollInvocation invocation, Object value)
	{
		// Returns the value unchanged, so script code gets the native object itself.
		return value;
	}

	/**
	 * Converts a script value toward type: undefined becomes null, a number or boolean toward
	 * String becomes its text; any other value comes back as it is, for the caller's cast to judge.
	 */
	public Object convertJavascript(KrollInvocation invocation, Object value, Class<?> type)
	{
		if (value == KrollProxy.UNDEFINED) {
			return null;
		}
		// Only numbers and booleans become text toward String; 1.0 becomes "1.0".
		if (type == String.class && (value instanceof Number || value instanceof Boolean)) {
			return value.toString();
		}
		return value;
	}
}
