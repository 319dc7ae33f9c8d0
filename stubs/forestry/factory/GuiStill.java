// Stand-in for the mod's still screen.
package forestry.factory;

import forestry.GuiForestry;
import forestry.TileMachine;

import unnamed.yn;

public class GuiStill extends GuiForestry
{
	public GuiStill(yn inventory, TileMachine tile)
	{
		super(inventory, tile);
	}
}
