// Stand-in for the game's read access to blocks under its short names, answered by the readable
// ones.
package unnamed;

public interface aiw extends IBlockAccess
{
	default int a(int x, int y, int z)
	{
		return getBlockId(x, y, z);
	}

	default int e(int x, int y, int z)
	{
		return getBlockMetadata(x, y, z);
	}

	default kf b(int x, int y, int z)
	{
		return (kf)getBlockTileEntity(x, y, z);
	}
}
