package ti.modules.titanium.platform;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

import android.util.DisplayMetrics;

/**
 * The display's size in pixels and its density, read from the context's display metrics on each
 * call.
 */
public class DisplayCapsProxy extends KrollProxy
{
	public DisplayCapsProxy(TiContext context)
	{
		super(context);
	}

	private DisplayMetrics getMetrics()
	{
		// Read fresh on each call, so later metrics show on the next read. Sizes are pixels: 360dp
		// at xxhdpi reads 1080.
		return context.getActivity().getResources().getDisplayMetrics();
	}

	public int getPlatformWidth()
	{
		return getMetrics().widthPixels;
	}

	public int getPlatformHeight()
	{
		return getMetrics().heightPixels;
	}

	public int getDpi()
	{
		return getMetrics().densityDpi;
	}
}
