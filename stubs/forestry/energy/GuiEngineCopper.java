// Stand-in for the mod's copper engine screen.
package forestry.energy;

import forestry.GuiForestry;

import unnamed.yn;

public class GuiEngineCopper extends GuiForestry
{
	public GuiEngineCopper(yn inventory, TileEngine tile)
	{
		super(inventory, tile);
	}
}
