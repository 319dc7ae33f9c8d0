// Stand-in for the mod's bottler screen.
package forestry.factory;

import forestry.GuiForestry;
import forestry.TileMachine;

import unnamed.yn;

public class GuiBottler extends GuiForestry
{
	public GuiBottler(yn inventory, TileMachine tile)
	{
		super(inventory, tile);
	}
}
