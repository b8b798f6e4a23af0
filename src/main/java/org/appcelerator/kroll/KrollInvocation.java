package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.List;

/**
 * One call from script code: the proxy it is made on and the arguments the binding recorded.
 */
public class KrollInvocation
{
	private final KrollProxy proxy;
	/**
	 * Arguments keep the order addArgument was called in; this class only ever adds to the list.
	 */
	private final List<KrollArgument> arguments = new ArrayList<KrollArgument>();

	public KrollInvocation(KrollProxy proxy)
	{
		this.proxy = proxy;
	}

	public KrollProxy getProxy()
	{
		return proxy;
	}

	public void addArgument(KrollArgument argument)
	{
		arguments.add(argument);
	}
}
