// Stand-in for the mod's base block of machines: a block with a tile, which it puts in place when
// the block is added.
package forestry;

import unnamed.aan;
import unnamed.oe;
import unnamed.vq;

public class BlockForestry extends oe
{
	public BlockForestry(int id, aan material)
	{
		super(id, material);
	}

	public void a(vq world, int i, int j, int k)
	{
		world.a(i, j, k, q_());
	}
}
