// Stand-in for the eloraam mods' advanced bench screen.
package eloraam.base;

import unnamed.ug;
import unnamed.yn;

public class GuiAdvBench extends ug
{
	public GuiAdvBench(yn inventory, TileAdvBench tile)
	{
	}
}
