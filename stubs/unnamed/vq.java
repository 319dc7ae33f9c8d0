// Stand-in for the game's world under its short names; the state is World's.
package unnamed;

public class vq extends World implements aiw
{
	public void a(int x, int y, int z, kf tile)
	{
		setTileEntity(x, y, z, tile);
	}

	public void j(int x, int y, int z)
	{
		markBlockForUpdate(x, y, z);
	}

	public boolean a(Entity entity)
	{
		return spawnEntityInWorld(entity);
	}

	public boolean g(int x, int y, int z, int id)
	{
		return setBlockWithNotify(x, y, z, id);
	}

	public boolean d(int x, int y, int z)
	{
		return blockExists(x, y, z);
	}

	public void a(double x, double y, double z, String name, float volume, float pitch)
	{
		playSoundEffect(x, y, z, name, volume, pitch);
	}
}
