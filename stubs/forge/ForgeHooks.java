// Stand-in for the mod API's hooks into the game: a hoe's use goes to the hoe handlers first.
package forge;

import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.World;

public class ForgeHooks
{
	/** True when a handler took the hoe's use. */
	public static boolean onUseHoe(ItemStack hoe, EntityPlayer player, World world, int x, int y, int z)
	{
		for(IHoeHandler handler : MinecraftForge.hoeHandlers)
			if(handler.onUseHoe(hoe, player, world, x, y, z))
				return true;
		return false;
	}
}
