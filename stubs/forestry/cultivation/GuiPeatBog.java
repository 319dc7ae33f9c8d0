// Stand-in for the mod's peat bog screen.
package forestry.cultivation;

import forestry.GuiForestry;

import unnamed.yn;

public class GuiPeatBog extends GuiForestry
{
	public GuiPeatBog(yn inventory, TilePlanter tile)
	{
		super(inventory, tile);
	}
}
