// Stand-in for the mod's fermenter screen.
package forestry.factory;

import forestry.GuiForestry;
import forestry.TileMachine;

import unnamed.yn;

public class GuiFermenter extends GuiForestry
{
	public GuiFermenter(yn inventory, TileMachine tile)
	{
		super(inventory, tile);
	}
}
