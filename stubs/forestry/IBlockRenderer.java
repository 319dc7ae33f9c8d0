// Stand-in for the mod's interface of renderers that draw a block in the inventory.
package forestry;

public interface IBlockRenderer
{
	void inventoryRender(double x, double y, double z, float f, float f1);
}
