// Stand-in for the mod's third energy collector screen.
package ee;

import unnamed.yn;

public class GuiCollector3 extends GuiEE
{
	public GuiCollector3(yn inventory, TileCollector3 shown)
	{
		super(inventory, shown);
	}
}
