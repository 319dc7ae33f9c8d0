// Stand-in for the mod's dark matter furnace screen.
package ee;

import unnamed.yn;

public class GuiDMFurnace extends GuiEE
{
	public GuiDMFurnace(yn inventory, TileDMFurnace shown)
	{
		super(inventory, shown);
	}
}
