// Stand-in for the mod's second energy collector screen.
package ee;

import unnamed.yn;

public class GuiCollector2 extends GuiEE
{
	public GuiCollector2(yn inventory, TileCollector2 shown)
	{
		super(inventory, shown);
	}
}
