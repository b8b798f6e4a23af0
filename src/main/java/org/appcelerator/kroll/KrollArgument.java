package org.appcelerator.kroll;

/**
 * One named argument of a call, as the binding converted it.
 */
public class KrollArgument
{
	private final String name;
	/**
	 * False unless set; marks an argument the call may leave out.
	 */
	private boolean optional;
	private Object value;

	public KrollArgument(String name)
	{
		this.name = name;
	}

	public void setOptional(boolean optional)
	{
		this.optional = optional;
	}

	public void setValue(Object value)
	{
		this.value = value;
	}
}
