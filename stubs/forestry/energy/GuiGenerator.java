// Stand-in for the mod's generator screen.
package forestry.energy;

import forestry.GuiForestry;
import forestry.TileMachine;

import unnamed.yn;

public class GuiGenerator extends GuiForestry
{
	public GuiGenerator(yn inventory, TileMachine tile)
	{
		super(inventory, tile);
	}
}
