// Stand-in for the mod's plantation screen.
package forestry.cultivation;

import forestry.GuiForestry;

import unnamed.yn;

public class GuiPlantation extends GuiForestry
{
	public GuiPlantation(yn inventory, TilePlanter tile)
	{
		super(inventory, tile);
	}
}
