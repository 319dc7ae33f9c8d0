/*
 * Registers the Buildcraft-dependent content in two stages. When the Buildcraft Factory module is
 * loaded, initializeModule registers the tank detector recipe, the liquid loader and unloader
 * items, and the tank cart entity and item, then sets initialized. integrateWithBuildcraft does
 * nothing until that has happened; it then registers the Buildcraft tank block and, if that
 * exists, has createRecipes add the recipes that need it. Each stage completes at most once,
 * guarded by its static flag.
 */
package railcraft.common.modules;

import forge.MinecraftForge;

import java.util.logging.Level;

import railcraft.Railcraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;
import railcraft.common.carts.EntityCartTank;
import railcraft.common.carts.EnumCart;
import railcraft.common.carts.ItemCart;
import railcraft.common.detector.BlockDetector;
import railcraft.common.utility.EnumUtility;

import unnamed.ModLoader;
import unnamed.ajl;
import unnamed.mod_RailcraftBuildcraft;
import unnamed.oe;
import unnamed.ww;
import unnamed.yq;

public class ModuleBuildcraft implements IRailcraftModule {

    /**
     * Set only at the end of a full initializeModule run, so an early return for a missing Factory
     * module leaves it false and a later call can try again.
     */
    private static boolean initialized = false;
    /**
     * Set when integrateWithBuildcraft finishes, even when no tank block was found, so a missing
     * tank is not retried.
     */
    private static boolean integrated = false;

    @Override
    public void initializeModule() {

        if (initialized) {
            return;
        } else if (!RailcraftModuleManager.isBuildcraftFactoryModuleLoaded()) {
            ModLoader.getLogger().log(Level.FINER, "Railcraft Buildcraft Module {0}: Buildcraft Factory Module not detected, skipping Railcraft Buildcraft Module.", Railcraft.getVersion());
            return;
        }

        Railcraft.deleteModLoaderConfig(mod_RailcraftBuildcraft.class);

        RailcraftBlocks.registerBlockDetector();
        RailcraftBlocks.registerBlockUtility();
        oe blockDetector = RailcraftBlocks.getBlockDetector();
        RailcraftBlocks.getBlockUtility();

        // The tank detector's recipe and GUI id are set up here. The loader and unloader recipes
        // wait for createRecipes because they use the tank block.
        if (blockDetector != null) {
            Railcraft.registerGui(RailcraftConfig.getGuiId("net.gui.detector.tank"));
            yq stack = new yq(blockDetector, 1, BlockDetector.Detector.TANK.getMeta());
            ModLoader.AddRecipe(stack, "XXX", "XPX", "XXX", 'X', ww.aH, 'P', oe.aM);
        }

        // --------- LIQUID LOADER -------------------------------------------
        int id = RailcraftConfig.getItemId("utility.loader.liquid");
        if (id > 0) {
            EnumUtility utility = EnumUtility.LIQUID_LOADER;
            ww item = utility.createItem(id);
            yq stack = new yq(item);
            Railcraft.registerUtilityRenderer(utility);

            Railcraft.addName(stack, "Minecart Liquid Loader");
        }

        // --------- LIQUID UNLOADER -------------------------------------------
        id = RailcraftConfig.getItemId("utility.unloader.liquid");
        if (id > 0) {
            Railcraft.registerGui(RailcraftConfig.getGuiId("net.gui.utility.unloader.liquid"));
            EnumUtility utility = EnumUtility.LIQUID_UNLOADER;
            ww item = utility.createItem(id);
            yq stack = new yq(item);
            Railcraft.registerUtilityRenderer(utility);

            Railcraft.addName(stack, "Minecart Liquid Unloader");
        }

        // --------- TANK CART --------------------------------------------
        int entityId = RailcraftConfig.getEntityId("entity.cart.tank");

        if (entityId > 0) {
            String tag = "net.entity.cart.tank";
            int netId = RailcraftConfig.getEntityNetId(tag);
            Railcraft.verifyNetEntityHandlerId(tag, netId);
            Railcraft.registerEntity(EntityCartTank.class, "Tankcart", entityId, netId);


            id = RailcraftConfig.getItemId("item.cart.tank");
            if (id > 0) {
                ww itemCartTank = new ItemCart(id, EnumCart.TANK);
                yq stackCartTank = new yq(itemCartTank);
                // registerMinecart links EntityCartTank to this stack, which createRecipes later
                // looks up through getItemForCart.
                MinecraftForge.registerMinecart(EntityCartTank.class, stackCartTank);

                Railcraft.addName(stackCartTank, "Tank Cart");
            }
        }

        initialized = true;
    }

    public static void integrateWithBuildcraft() {

        if (integrated || !initialized) {
            return;
        }

        RailcraftBlocks.registerBlockBuildcraftTank();
        oe tank = RailcraftBlocks.getBlockBuildcraftTank();
        if (tank != null) {
            ModLoader.getLogger().log(Level.FINER, "Railcraft Buildcraft Module {0}: Buildcraft Detected, creating Tank Cart and Liquid Loader recipes.", Railcraft.getVersion());
            createRecipes(tank);
        } else {
            ModLoader.getLogger().log(Level.FINER, "Railcraft Buildcraft Module {0}: Buildcraft Tank not detected, skipping Tank Cart and Liquid Loader recipes.", Railcraft.getVersion());
        }

        integrated = true;
    }

    private static void createRecipes(oe tank) {

        oe blockDetector = RailcraftBlocks.getBlockDetector();

        // With the tank cart item off (an id of 0), no cart is registered and it gets no recipes.
        yq cart = MinecraftForge.getItemForCart(EntityCartTank.class);
        if (cart != null) {
            ModLoader.AddRecipe(cart, "T", "M", 'T', tank, 'M', MinecraftForge.getItemForCart(ajl.class, 0));
            // A shapeless recipe turns the cart stack back into one tank block.
            ModLoader.AddShapelessRecipe(new yq(tank), cart);
        }

        // --------- LIQUID LOADER -------------------------------------------
        int id = RailcraftConfig.getItemId("utility.loader.liquid");
        // The same config lookup as in initializeModule decides whether the utility exists, so
        // getItem is only reached when createItem ran for it.
        if (id > 0) {
            yq detector = null;
            if (blockDetector != null) {
                detector = new yq(blockDetector, 1, BlockDetector.Detector.TANK.getMeta());
            } else {
                // Without a detector block, a plain oe.aM stack takes the detector's place.
                detector = new yq(oe.aM);
            }
            ModLoader.AddRecipe(new yq(EnumUtility.LIQUID_LOADER.getItem()), "L", "T", "D", 'D', detector, 'T', tank, 'L', oe.R);
        }

        // --------- LIQUID UNLOADER -------------------------------------------
        id = RailcraftConfig.getItemId("utility.unloader.liquid");
        if (id > 0) {
            yq detector = null;
            if (blockDetector != null) {
                detector = new yq(blockDetector, 1, BlockDetector.Detector.TANK.getMeta());
            } else {
                detector = new yq(oe.aM);
            }
            // The unloader stacks D, T, L from top to bottom, the reverse of the loader's L, T, D,
            // so the same three items make either one depending on their order.
            ModLoader.AddRecipe(new yq(EnumUtility.LIQUID_UNLOADER.getItem()), "D", "T", "L", 'D', detector, 'T', tank, 'L', oe.R);
        }
    }

    @Override
    public void finalizeModule() {
    }
}
