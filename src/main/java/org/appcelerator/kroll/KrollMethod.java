package org.appcelerator.kroll;

/**
 * A method that script code calls by name.
 */
public abstract class KrollMethod
{
	protected final String name;

	public KrollMethod(String name)
	{
		this.name = name;
	}

	/**
	 * args may hold fewer values than the method needs; the implementation checks the count.
	 */
	public abstract Object invoke(KrollInvocation invocation, Object[] args) throws Exception;
}
