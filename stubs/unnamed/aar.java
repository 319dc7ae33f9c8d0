// Stand-in for the game's living entity under its short name.
package unnamed;

public class aar extends EntityLivingBase
{
	public aar(World world)
	{
		super(world);
	}
}
