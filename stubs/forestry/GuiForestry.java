// Stand-in for the mod's machine screen: it keeps the tile it shows.
package forestry;

import unnamed.ug;
import unnamed.yn;

public class GuiForestry extends ug
{
	public TileMachine tile;

	public GuiForestry(yn inventory, TileMachine tile)
	{
		this.tile = tile;
	}
}
