// Stand-in for the game's player under its short names; the state is EntityPlayer's.
package unnamed;

public class xb extends EntityPlayer
{
	public final yn ap = inventory;
	public boolean sneaking;

	public xb(World world)
	{
		super(world);
	}

	public boolean X()
	{
		return sneaking;
	}

	/** Whether the player may change the block at x, y, z. */
	public boolean e(int x, int y, int z)
	{
		return true;
	}
}
