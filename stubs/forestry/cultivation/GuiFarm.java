// Stand-in for the mod's farm screen.
package forestry.cultivation;

import forestry.GuiForestry;

import unnamed.yn;

public class GuiFarm extends GuiForestry
{
	public GuiFarm(yn inventory, TilePlanter tile)
	{
		super(inventory, tile);
	}
}
