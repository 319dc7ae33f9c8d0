// Stand-in for the mod's factory ore handler: steel ingots registered by other mods roll into rails.
package railcraft.common;

import forge.IOreHandler;
import railcraft.common.utility.RollingMachineCraftingManager;
import unnamed.ItemStack;

public class FactoryOreHandler implements IOreHandler {

    @Override
    public void registerOre(String name, ItemStack ore) {
        if (name.equals("ingotSteel"))
            RollingMachineCraftingManager.getInstance().addRecipe(RailcraftPartItems.getRailStandard(12), "I I", "I I", "I I", 'I', ore);
    }
}
