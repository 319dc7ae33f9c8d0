// Stand-in for the mod's red matter furnace screen.
package ee;

import unnamed.yn;

public class GuiRMFurnace extends GuiEE
{
	public GuiRMFurnace(yn inventory, TileRMFurnace shown)
	{
		super(inventory, shown);
	}
}
