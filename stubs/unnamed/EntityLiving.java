// Stand-in for the game's living entity under its readable name: its health and armour.
package unnamed;

public class EntityLiving extends ms
{
	public int health = 20;
	public int armorRating;

	public EntityLiving(World world)
	{
		super(world);
	}
}
