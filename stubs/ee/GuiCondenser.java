// Stand-in for the mod's condenser screen.
package ee;

import unnamed.yn;

public class GuiCondenser extends GuiEE
{
	public GuiCondenser(yn inventory, TileCondenser shown)
	{
		super(inventory, shown);
	}
}
