// Stand-in for the eloraam mods' alloy furnace screen.
package eloraam.base;

import unnamed.ug;
import unnamed.yn;

public class GuiAlloyFurnace extends ug
{
	public GuiAlloyFurnace(yn inventory, TileAlloyFurnace tile)
	{
	}
}
