// Stand-in for the mod's core ore handler: steel ingots registered by other mods craft carts too.
package railcraft.common;

import forge.IOreHandler;
import forge.MinecraftForge;
import unnamed.EntityMinecart;
import unnamed.ItemStack;
import unnamed.ModLoader;

public class CoreOreHandler implements IOreHandler {

    @Override
    public void registerOre(String name, ItemStack ore) {
        if (name.equals("ingotSteel"))
            ModLoader.AddRecipe(MinecraftForge.getItemForCart(EntityMinecart.class, 0), "I I", "III", 'I', ore);
    }
}
