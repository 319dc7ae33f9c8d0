// Stand-in for the game's block that carries a tile entity: placing it puts its tile at the spot,
// removing it takes the tile away.
package unnamed;

public class aew extends oe
{
	public aew(int id, Material material)
	{
		super(id, material);
	}

	/** The tile for the block's metadata; q_() by default. */
	public kf getBlockEntity(int meta)
	{
		return q_();
	}

	public void a(vq world, int x, int y, int z)
	{
		super.a(world, x, y, z);
		world.a(x, y, z, getBlockEntity(world.e(x, y, z)));
	}

	public void b_(vq world, int x, int y, int z)
	{
		super.b_(world, x, y, z);
		world.removeBlockTileEntity(x, y, z);
	}
}
