// Stand-in for the eloraam mods' renderer of the advanced bench.
package eloraam.base;

import eloraam.core.RenderCustomBlock;
import unnamed.oe;

public class RenderAdvBench extends RenderCustomBlock
{
	public RenderAdvBench(oe block)
	{
		super(block);
	}
}
