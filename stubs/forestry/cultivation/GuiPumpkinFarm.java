// Stand-in for the mod's pumpkin farm screen.
package forestry.cultivation;

import forestry.GuiForestry;

import unnamed.yn;

public class GuiPumpkinFarm extends GuiForestry
{
	public GuiPumpkinFarm(yn inventory, TilePlanter tile)
	{
		super(inventory, tile);
	}
}
