package org.appcelerator.kroll;

import org.appcelerator.titanium.TiContext;

/**
 * The base of modules: a proxy made once per context by its binding's newInstance.
 */
public class KrollModule extends KrollProxy
{
	public KrollModule(TiContext context)
	{
		// The proxy keeps this context in a final field, so it is never replaced.
		super(context);
	}
}
