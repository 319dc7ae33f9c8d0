// Stand-in for the mod's moistener screen.
package forestry.cultivation;

import forestry.GuiForestry;
import forestry.TileMachine;

import unnamed.yn;

public class GuiMoistener extends GuiForestry
{
	public GuiMoistener(yn inventory, TileMachine tile)
	{
		super(inventory, tile);
	}
}
