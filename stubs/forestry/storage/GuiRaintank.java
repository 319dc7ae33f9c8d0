// Stand-in for the mod's rain tank screen.
package forestry.storage;

import forestry.GuiForestry;
import forestry.TileMachine;

import unnamed.yn;

public class GuiRaintank extends GuiForestry
{
	public GuiRaintank(yn inventory, TileMachine tile)
	{
		super(inventory, tile);
	}
}
