package org.appcelerator.kroll.util;

public class KrollBindingUtils
{
	/** Throws IllegalArgumentException naming the method when fewer than count arguments came. */
	public static void assertRequiredArgs(Object[] args, int count, String name)
	{
		// A null args counts as none, so assertRequiredArgs(null, 0, name) passes.
		int given = args == null ? 0 : args.length;
		if (given < count) {
			throw new IllegalArgumentException(name + ": expected " + count + " argument(s), but got " + given);
		}
	}
}
