// Stand-in for the eloraam mods' renderer of the array block's cells.
package eloraam.array;

import eloraam.core.RenderCustomBlock;
import unnamed.oe;

public class RenderCell extends RenderCustomBlock
{
	public RenderCell(oe block)
	{
		super(block);
	}
}
