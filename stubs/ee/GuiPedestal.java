// Stand-in for the mod's pedestal screen.
package ee;

import unnamed.yn;

public class GuiPedestal extends GuiEE
{
	public GuiPedestal(yn inventory, TilePedestal shown)
	{
		super(inventory, shown);
	}
}
