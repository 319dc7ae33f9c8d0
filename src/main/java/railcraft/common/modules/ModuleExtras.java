/*
 * Adds the advanced and elevator rail blocks, an optional TNT cart and three special rails built
 * on the advanced rail block. Each feature is turned on by a positive id from the config. The
 * priming rail needs both its own item id and the TNT cart's entity id, so turning off the TNT
 * cart also removes that rail.
 */
package railcraft.common.modules;

import forge.MinecraftForge;

import railcraft.Railcraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftPartItems;
import railcraft.common.carts.EntityCartTNT;
import railcraft.common.carts.EnumCart;
import railcraft.common.carts.ItemCart;
import railcraft.common.rails.EnumRail;

import unnamed.Block;
import unnamed.EntityMinecart;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.ModLoader;
import unnamed.mod_RailcraftExtras;

public class ModuleExtras implements IRailcraftModule {

    @Override
    public void initializeModule() {
        Railcraft.deleteModLoaderConfig(mod_RailcraftExtras.class);

        RailcraftBlocks.registerBlockRailAdvanced();
        RailcraftBlocks.registerBlockRailElevator();
        
        // When this is null, all three special rails below are skipped, though the TNT cart can
        // still be registered.
        Block blockRail = RailcraftBlocks.getBlockRailAdvanced();
        
        ItemStack railStack = RailcraftPartItems.getRailStandard();

        int entityId = RailcraftConfig.getEntityId("entity.cart.tnt");
        String tag = "net.entity.cart.tnt";
        int netId = RailcraftConfig.getEntityNetId(tag);
        // An entity id of zero or less turns off the whole TNT cart: entity, item, recipes, name,
        // cart mapping and loot.
        if (entityId > 0) {
            Railcraft.verifyNetEntityHandlerId(tag, netId);
            Railcraft.registerEntity(EntityCartTNT.class, "TNTcart", entityId, netId);
            int itemIdCartTNT = RailcraftConfig.getItemId("item.cart.tnt");
            Item item = new ItemCart(itemIdCartTNT, EnumCart.TNT);
            ItemStack stack = new ItemStack(item);
            // The cart ingredient is whatever item Forge has mapped to the plain minecart type 0,
            // not a fixed cart item.
            ModLoader.AddRecipe(stack, "T", "M", 'T', Block.tnt, 'M', MinecraftForge.getItemForCart(EntityMinecart.class, 0));
            ModLoader.AddShapelessRecipe(new ItemStack(Block.tnt), item);
            Railcraft.addName(stack, "TNT Cart");
            MinecraftForge.registerMinecart(EntityCartTNT.class, stack);
            // Loot gets a copy, so it does not share the stack object already passed to the
            // recipe, name and cart registrations.
            MinecraftForge.addDungeonLoot(stack.copy(), RailcraftConfig.getLootChance("cart.tnt"));
        }
        
        if (blockRail != null) {
            EnumRail rail = EnumRail.PRIMING;
            int id = RailcraftConfig.getItemId(rail.getRailTag());
            if (id > 0 && entityId > 0) {
                ModLoader.RegisterTileEntity(rail.getTileClass(), "RCPrimingRailTile");
                rail.createItem(id);
                // The first argument differs per rail (6 here, 1 for the launcher, 12 for the
                // suspended rail); each recipe also takes the standard rail part.
                ItemStack stack = rail.registerRecipe(6, railStack);
                Railcraft.addName(stack, rail.getRailName());
            }

            rail = EnumRail.LAUNCHER;
            id = RailcraftConfig.getItemId(rail.getRailTag());
            if (id > 0) {
                ModLoader.RegisterTileEntity(rail.getTileClass(), "RCLauncherRailTile");
                rail.createItem(id);
                ItemStack stack = rail.registerRecipe(1, railStack);
                Railcraft.addName(stack, rail.getRailName());
            }

            rail = EnumRail.SUSPENDED;
            id = RailcraftConfig.getItemId(rail.getRailTag());
            if (id > 0) {
                ModLoader.RegisterTileEntity(rail.getTileClass(), "RCSuspendedRailTile");
                rail.createItem(id);
                ItemStack stack = rail.registerRecipe(12, railStack);
                Railcraft.addName(stack, rail.getRailName());
            }
        }
    }

    @Override
    public void finalizeModule() {
    }
}
