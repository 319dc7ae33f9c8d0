// Stand-in for the mod's tile renderer; drawing a block in the inventory is recorded.
package forestry;

public class RenderForestryTile implements IBlockRenderer
{
	/** What was drawn last; null before anything. */
	public String drawn;

	public void inventoryRender(double x, double y, double z, float f, float f1)
	{
		drawn = "inventory block at " + x + "," + y + "," + z;
	}
}
