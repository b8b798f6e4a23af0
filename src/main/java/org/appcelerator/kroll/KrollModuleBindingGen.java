package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;

/**
 * The base of a module's binding: maps each script name to a constant, or to the property or
 * method object that reaches the module's native member.
 */
public abstract class KrollModuleBindingGen
{
	/** Script name to constant, built property or method; null until a subclass builds it. */
	protected final Map<String, Object> bindings = new HashMap<String, Object>();

	/** Binds what depends on one script context; a module without such names does nothing. */
	public abstract void bindContextSpecific(KrollBridge krollBridge, KrollProxy target);

	/** Answers for names no subclass builds: what bindings holds, null for an unknown name. */
	public Object getBinding(String name)
	{
		// An absent name gives null rather than an exception, and so does a name mapped to null.
		return bindings.get(name);
	}

	public abstract String getId();

	/**
	 * Each call makes a new module, so callers make one per context and keep it.
	 */
	public abstract KrollModule newInstance(TiContext context);

	public abstract Class<? extends KrollProxy> getProxyClass();

	public abstract boolean isModule();
}
