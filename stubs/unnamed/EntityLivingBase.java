// Stand-in for the game's living entity under its other readable name.
package unnamed;

public class EntityLivingBase extends EntityLiving
{
	public EntityLivingBase(World world)
	{
		super(world);
	}
}
