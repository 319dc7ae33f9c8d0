// Stand-in for the mod's machine screen: it keeps the player's inventory and the tile it shows.
package forestry;

import unnamed.ug;
import unnamed.yn;

public class GuiForestry extends ug
{
	public yn inventory;
	public TileMachine tile;

	public GuiForestry(yn inventory, TileMachine tile)
	{
		this.inventory = inventory;
		this.tile = tile;
	}
}
