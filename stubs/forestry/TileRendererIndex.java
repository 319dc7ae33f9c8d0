// Stand-in for the mod's renderer key: a block and a metadata value.
package forestry;

import unnamed.oe;

public class TileRendererIndex
{
	private final oe block;
	private final int meta;

	public TileRendererIndex(oe block, int meta)
	{
		this.block = block;
		this.meta = meta;
	}

	public boolean equals(Object o)
	{
		return o instanceof TileRendererIndex && ((TileRendererIndex) o).block == block && ((TileRendererIndex) o).meta == meta;
	}

	public int hashCode()
	{
		return System.identityHashCode(block) * 31 + meta;
	}
}
