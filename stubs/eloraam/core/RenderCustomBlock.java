// Stand-in for the eloraam mods' renderer of one block's metas: drawing is printed.
package eloraam.core;

import unnamed.aiw;
import unnamed.oe;
import unnamed.uc;

public abstract class RenderCustomBlock
{
	public final oe block;

	public RenderCustomBlock(oe block)
	{
		this.block = block;
	}

	public void renderWorldBlock(uc renderblocks, aiw world, int x, int y, int z, int md)
	{
		System.out.println("  " + getClass().getSimpleName() + " draws block " + block.bO + ":" + md + " at " + x + "," + y + "," + z);
	}

	public void renderInvBlock(uc renderblocks, int md)
	{
		System.out.println("  " + getClass().getSimpleName() + " draws item " + block.bO + ":" + md);
	}
}
