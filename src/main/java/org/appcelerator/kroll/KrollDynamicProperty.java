package org.appcelerator.kroll;

/**
 * A property that script code reads and writes by name, computed by the module on each access.
 */
public abstract class KrollDynamicProperty
{
	protected final String name;
	/**
	 * get and set say which accesses script code may make; retain is only stored here.
	 */
	protected final boolean get;
	protected final boolean set;
	protected final boolean retain;
	/**
	 * Both converters stay null until their setters run.
	 */
	protected KrollConverter javascriptConverter;
	protected KrollConverter nativeConverter;

	public KrollDynamicProperty(String name, boolean get, boolean set, boolean retain)
	{
		this.name = name;
		this.get = get;
		this.set = set;
		this.retain = retain;
	}

	public abstract Object dynamicGet(KrollInvocation invocation);

	public abstract void dynamicSet(KrollInvocation invocation, Object value);

	public void setJavascriptConverter(KrollConverter converter)
	{
		this.javascriptConverter = converter;
	}

	public void setNativeConverter(KrollConverter converter)
	{
		this.nativeConverter = converter;
	}
}
