// Stand-in for the mod's forester screen.
package forestry.cultivation;

import forestry.GuiForestry;
import forestry.TileMill;

import unnamed.yn;

public class GuiForester extends GuiForestry
{
	public GuiForester(yn inventory, TileMill tile)
	{
		super(inventory, tile);
	}
}
