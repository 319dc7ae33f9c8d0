// Stand-in for the eloraam mods' renderer of the lamps.
package eloraam.lighting;

import eloraam.core.RenderCustomBlock;
import unnamed.oe;

public class RenderLamp extends RenderCustomBlock
{
	public RenderLamp(oe block)
	{
		super(block);
	}
}
