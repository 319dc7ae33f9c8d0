// Stand-in for the mod's arboretum screen.
package forestry.cultivation;

import forestry.GuiForestry;

import unnamed.yn;

public class GuiArboretum extends GuiForestry
{
	public GuiArboretum(yn inventory, TilePlanter tile)
	{
		super(inventory, tile);
	}
}
