// Stand-in for the game's item lying in the world.
package unnamed;

public class EntityItem extends ms
{
	public final ItemStack item;

	public EntityItem(World world, double x, double y, double z, ItemStack item)
	{
		super(world);
		setPosition(x, y, z);
		this.item = item;
	}
}
