/*
 * Registers the automation content at startup: detector and utility blocks, a recipe for each
 * detector type, item loaders and unloaders with advanced forms, a cart dispenser, a feed station,
 * and the tunnel bore cart with its two bore heads and ore handler. Each piece is gated on a
 * positive id from RailcraftConfig, so a zero or negative id switches it off along with everything
 * nested under it. Recipes that would use a detector block fall back to oe.aM when
 * getBlockDetector returns null.
 */
package railcraft.common.modules;

import forge.MinecraftForge;

import railcraft.Railcraft;
import railcraft.common.BoreOreHandler;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;
import railcraft.common.carts.EntityTunnelBore;
import railcraft.common.carts.ItemBoreHeadDiamond;
import railcraft.common.carts.ItemBoreHeadIron;
import railcraft.common.carts.ItemTunnelBore;
import railcraft.common.detector.BlockDetector;
import railcraft.common.utility.EnumUtility;

import unnamed.ModLoader;
import unnamed.ajl;
import unnamed.mod_RailcraftAutomation;
import unnamed.oe;
import unnamed.ww;
import unnamed.yq;

public class ModuleAutomation implements IRailcraftModule {

    @Override
    public void initializeModule() {

        Railcraft.deleteModLoaderConfig(mod_RailcraftAutomation.class);

        // Registration comes before getBlockDetector is read. A null result skips every detector
        // recipe and switches the loader and unloader recipes to oe.aM.
        RailcraftBlocks.registerBlockDetector();
        RailcraftBlocks.registerBlockUtility();

        oe blockDetector = RailcraftBlocks.getBlockDetector();
        if (blockDetector != null) {

            // Each detector recipe is a ring of eight X around one P, with P oe.aM in all of them.
            // Only X decides the detector type, and the damage value on an X stack separates types
            // that share a base, such as 0 for EMPTY and 1 for MOB with oe.bo.
            ModLoader.AddRecipe(new yq(blockDetector, 1, BlockDetector.Detector.STORAGE.getMeta()), new Object[]{"XXX", "XPX", "XXX", Character.valueOf('X'), oe.z, Character.valueOf('P'), oe.aM});
            ModLoader.AddRecipe(new yq(blockDetector, 1, BlockDetector.Detector.ANY.getMeta()), new Object[]{"XXX", "XPX", "XXX", Character.valueOf('X'), oe.v, Character.valueOf('P'), oe.aM});
            ModLoader.AddRecipe(new yq(blockDetector, 1, BlockDetector.Detector.EMPTY.getMeta()), new Object[]{"XXX", "XPX", "XXX", Character.valueOf('X'), new yq(oe.bo, 1, 0), Character.valueOf('P'), oe.aM});
            ModLoader.AddRecipe(new yq(blockDetector, 1, BlockDetector.Detector.MOB.getMeta()), new Object[]{"XXX", "XPX", "XXX", Character.valueOf('X'), new yq(oe.bo, 1, 1), Character.valueOf('P'), oe.aM});
            // MOB has a second recipe with oe.aq as the ring, so either ring yields the same
            // detector.
            ModLoader.AddRecipe(new yq(blockDetector, 1, BlockDetector.Detector.MOB.getMeta()), new Object[]{"XXX", "XPX", "XXX", Character.valueOf('X'), oe.aq, Character.valueOf('P'), oe.aM});
            ModLoader.AddRecipe(new yq(blockDetector, 1, BlockDetector.Detector.POWERED.getMeta()), new Object[]{"XXX", "XPX", "XXX", Character.valueOf('X'), oe.y, Character.valueOf('P'), oe.aM});
            ModLoader.AddRecipe(new yq(blockDetector, 1, BlockDetector.Detector.PLAYER.getMeta()), new Object[]{"XXX", "XPX", "XXX", Character.valueOf('X'), new yq(oe.am, 1, 0), Character.valueOf('P'), oe.aM});
            ModLoader.AddRecipe(new yq(blockDetector, 1, BlockDetector.Detector.EXPLOSIVE.getMeta()), new Object[]{"XXX", "XPX", "XXX", Character.valueOf('X'), new yq(oe.am, 1, 2), Character.valueOf('P'), oe.aM});
            ModLoader.AddRecipe(new yq(blockDetector, 1, BlockDetector.Detector.ANIMAL.getMeta()), new Object[]{"XXX", "XPX", "XXX", Character.valueOf('X'), new yq(oe.L, 1, 0), Character.valueOf('P'), oe.aM});
            ModLoader.AddRecipe(new yq(blockDetector, 1, BlockDetector.Detector.GROWTH.getMeta()), new Object[]{"XXX", "XPX", "XXX", Character.valueOf('X'), new yq(oe.L, 1, 1), Character.valueOf('P'), oe.aM});
            ModLoader.AddRecipe(new yq(blockDetector, 1, BlockDetector.Detector.ADVANCED.getMeta()), new Object[]{"XXX", "XPX", "XXX", Character.valueOf('X'), ww.o, Character.valueOf('P'), oe.aM});
        }

        // Each config id lookup gates one item. The advanced loader is looked up only inside this
        // block because its recipes use the basic loader stack.
        int id = RailcraftConfig.getItemId("utility.loader.item");
        if (id > 0) {
            EnumUtility utility = EnumUtility.ITEM_LOADER;
            ww item = utility.createItem(id);
            yq stack = new yq(item);
            Railcraft.registerUtilityRenderer(utility);

            if (blockDetector != null) {
                // The loader recipe is a column with L above D, while the unloader below uses D
                // above L, so the same two inputs give a different item depending on their order.
                ModLoader.AddRecipe(stack, "L", "D", Character.valueOf('D'), new yq(blockDetector, 1, BlockDetector.Detector.STORAGE.getMeta()), Character.valueOf('L'), oe.R);
            } else {
                ModLoader.AddRecipe(stack, "L", "D", Character.valueOf('D'), oe.aM, Character.valueOf('L'), oe.R);
            }
            Railcraft.addName(stack, "Item Loader");

            id = RailcraftConfig.getItemId("utility.loader.item.advanced");
            if (id > 0) {
                utility = EnumUtility.ITEM_LOADER_ADVANCED;
                item = utility.createItem(id);
                yq stackAdvanced = new yq(item);
                Railcraft.registerUtilityRenderer(utility);

                ModLoader.AddRecipe(stackAdvanced, "IDI", "RLR", "IDI", 'I', ww.o, 'R', ww.aC, 'D', ww.bn, 'L', stack);
                ModLoader.AddRecipe(stackAdvanced, "IRI", "DLD", "IRI", 'I', ww.o, 'R', ww.aC, 'D', ww.bn, 'L', stack);
                Railcraft.addName(stackAdvanced, "Advanced Item Loader");
            }
        }

        id = RailcraftConfig.getItemId("utility.unloader.item");
        if (id > 0) {
            EnumUtility utility = EnumUtility.ITEM_UNLOADER;
            ww item = utility.createItem(id);
            yq stack = new yq(item);
            Railcraft.registerUtilityRenderer(utility);

            if (blockDetector != null) {
                ModLoader.AddRecipe(stack, "D", "L", Character.valueOf('D'), new yq(blockDetector, 1, BlockDetector.Detector.STORAGE.getMeta()), Character.valueOf('L'), oe.R);
            } else {
                ModLoader.AddRecipe(stack, "D", "L", Character.valueOf('D'), oe.aM, Character.valueOf('L'), oe.R);
            }
            Railcraft.addName(stack, "Item Unloader");

            id = RailcraftConfig.getItemId("utility.unloader.item.advanced");
            if (id > 0) {
                utility = EnumUtility.ITEM_UNLOADER_ADVANCED;
                item = utility.createItem(id);
                yq stackAdvanced = new yq(item);
                Railcraft.registerUtilityRenderer(utility);

                ModLoader.AddRecipe(stackAdvanced, "IDI", "RLR", "IDI", 'I', ww.o, 'R', ww.aC, 'D', ww.bn, 'L', stack);
                ModLoader.AddRecipe(stackAdvanced, "IRI", "DLD", "IRI", 'I', ww.o, 'R', ww.aC, 'D', ww.bn, 'L', stack);
                Railcraft.addName(stackAdvanced, "Advanced Item Unloader");
            }
        }

        id = RailcraftConfig.getItemId("utility.minecart.dispenser");
        if (id > 0) {
            Railcraft.registerGui(RailcraftConfig.getGuiId("net.gui.utility.minecart.dispenser"));
            EnumUtility utility = EnumUtility.MINECART_DISPENSER;
            ww item = utility.createItem(id);
            yq stack = new yq(item);
            Railcraft.registerUtilityRenderer(utility);

            ModLoader.AddRecipe(stack, "ML", 'M', MinecraftForge.getItemForCart(ajl.class, 0), 'L', oe.R);
            Railcraft.addName(stack, "Cart Dispenser");
        }

        id = RailcraftConfig.getItemId("utility.feed.station");
        if (id > 0) {
            Railcraft.registerGui(RailcraftConfig.getGuiId("net.gui.utility.feed.station"));
            EnumUtility utility = EnumUtility.FEED_STATION;
            ww item = utility.createItem(id);
            yq stack = new yq(item);
            Railcraft.registerUtilityRenderer(utility);

            ModLoader.AddRecipe(stack, "PWP", "PWP", "PPP", 'P', oe.z, 'W', ww.T);
            Railcraft.addName(stack, "Feed Station");
        }


        // The net id is read before entityId is checked but is used only once entityId is
        // positive. verifyNetEntityHandlerId runs before registerEntity with the same tag and id.
        int entityId = RailcraftConfig.getEntityId("entity.cart.bore");
        String tag = "net.entity.cart.bore";
        int netId = RailcraftConfig.getEntityNetId(tag);

        if (entityId > 0) {
            Railcraft.registerGui(RailcraftConfig.getGuiId("net.gui.cart.bore"));
            Railcraft.verifyNetEntityHandlerId(tag, netId);
            Railcraft.registerEntity(EntityTunnelBore.class, "TunnelBore", entityId, netId);

            id = RailcraftConfig.getItemId("item.cart.bore");
            // The bore item, its minecart mapping, both bore heads and the ore handler all sit
            // under a positive item id, which itself sits under a positive entity id. Disabling
            // the entity therefore drops all of them.
            if (id > 0) {
                ww itemCartBore = new ItemTunnelBore(id);
                Railcraft.addName(itemCartBore, "Tunnel Bore");

                MinecraftForge.registerMinecart(EntityTunnelBore.class, new yq(itemCartBore));

                // The bore recipe uses the cart from getItemForCart(ajl.class) without the damage
                // argument passed in the dispenser recipe.
                ModLoader.AddRecipe(new yq(itemCartBore), new Object[]{"ICI", "FCF", " S ", Character.valueOf('I'), oe.ak, Character.valueOf('S'), ww.aN, Character.valueOf('F'), oe.aD, Character.valueOf('C'), MinecraftForge.getItemForCart(ajl.class)});

                id = RailcraftConfig.getItemId("cart.bore.head.diamond");
                if (id > 0) {
                    ww item = new ItemBoreHeadDiamond(id);
                    Railcraft.addName(item, "Diamond Bore Head");
                    // Both heads use a ring of eight ww.o. The centre, oe.az or oe.ak, decides
                    // which head is made.
                    ModLoader.AddRecipe(new yq(item), new Object[]{"III", "IDI", "III", Character.valueOf('I'), ww.o, Character.valueOf('D'), oe.az});
                }

                id = RailcraftConfig.getItemId("cart.bore.head.iron");
                if (id > 0) {
                    ww item = new ItemBoreHeadIron(id);
                    Railcraft.addName(item, "Iron Bore Head");
                    ModLoader.AddRecipe(new yq(item), new Object[]{"III", "IDI", "III", Character.valueOf('I'), ww.o, Character.valueOf('D'), oe.ak});
                }

                MinecraftForge.registerOreHandler(new BoreOreHandler());
            }
        }
    }

    @Override
    public void finalizeModule() {
    }
}
