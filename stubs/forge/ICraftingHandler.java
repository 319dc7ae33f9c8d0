// Stand-in for the mod API's crafting handler: told when the player takes a crafted stack.
package forge;

import unnamed.EntityPlayer;
import unnamed.IInventory;
import unnamed.ItemStack;

public interface ICraftingHandler
{
	void onTakenFromCrafting(EntityPlayer player, ItemStack stack, IInventory craftMatrix);
}
