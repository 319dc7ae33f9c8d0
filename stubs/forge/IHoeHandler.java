// Stand-in for the mod API's hoe handler: asked first when a hoe is used on a block.
package forge;

import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.World;

public interface IHoeHandler
{
	boolean onUseHoe(ItemStack hoe, EntityPlayer player, World world, int x, int y, int z);
}
