// Stand-in for the game's minecart under its short names; the state is EntityMinecart's.
package unnamed;

public class ajl extends EntityMinecart
{
	public ajl(World world)
	{
		super(world);
	}

	public ajl(World world, double x, double y, double z, int type)
	{
		super(world);
		setPosition(x, y, z);
		a = type;
	}
}
