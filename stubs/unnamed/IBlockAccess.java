// Stand-in for the game's read access to blocks under its readable names; aiw is the same access
// under its short names.
package unnamed;

public interface IBlockAccess
{
	int getBlockId(int x, int y, int z);

	int getBlockMetadata(int x, int y, int z);

	TileEntity getBlockTileEntity(int x, int y, int z);
}
