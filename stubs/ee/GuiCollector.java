// Stand-in for the mod's energy collector screen.
package ee;

import unnamed.yn;

public class GuiCollector extends GuiEE
{
	public GuiCollector(yn inventory, TileCollector shown)
	{
		super(inventory, shown);
	}
}
