// Stand-in helper for the mod's screens that nothing draws: what the screen shows.
package ee;

import unnamed.ug;
import unnamed.yn;

public class GuiEE extends ug
{
	public final Object shown;

	public GuiEE(yn inventory, Object shown)
	{
		this.shown = shown;
	}
}
