// Stand-in for the mod's bronze engine screen.
package forestry.energy;

import forestry.GuiForestry;

import unnamed.yn;

public class GuiEngineBronze extends GuiForestry
{
	public GuiEngineBronze(yn inventory, TileEngine tile)
	{
		super(inventory, tile);
	}
}
