// Stand-in for the mod's crafting handler: a crowbar used in a recipe stays in the grid, one use
// worn; other crafts are left as they are.
package railcraft.common;

import forge.ICraftingHandler;
import unnamed.EntityPlayer;
import unnamed.IInventory;
import unnamed.ItemStack;

public class CraftingHandler implements ICraftingHandler {

    @Override
    public void onTakenFromCrafting(EntityPlayer player, ItemStack stack, IInventory craftMatrix) {
        for (int i = 0; i < craftMatrix.getSizeInventory(); i++) {
            ItemStack there = craftMatrix.getStackInSlot(i);
            if (there != null && RailcraftToolItems.isCrowbar(there)) {
                ItemStack kept = there.copy();
                kept.setItemDamage(kept.getItemDamage() + 1);
                craftMatrix.setInventorySlotContents(i, kept);
            }
        }
    }
}
