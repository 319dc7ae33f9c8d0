// Stand-in for the eloraam mods' renderer of the alloy furnace.
package eloraam.base;

import eloraam.core.RenderCustomBlock;
import unnamed.oe;

public class RenderAlloyFurnace extends RenderCustomBlock
{
	public RenderAlloyFurnace(oe block)
	{
		super(block);
	}
}
