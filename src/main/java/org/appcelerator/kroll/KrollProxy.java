package org.appcelerator.kroll;

import org.appcelerator.titanium.TiContext;

/**
 * A native object that script code can reach. It holds the context it was made in.
 */
public class KrollProxy
{
	/** The script's undefined: what script code sees where there is no value. */
	public static final Object UNDEFINED = new Object() {
		// Prints the script's word, so logs show "undefined" rather than an object hash.
		@Override
		public String toString()
		{
			return "undefined";
		}
	};

	/**
	 * Final: a proxy never moves to another context.
	 */
	protected final TiContext context;

	public KrollProxy(TiContext context)
	{
		this.context = context;
	}
}
