/*
 * Adds the coke oven and rolling machine as utility blocks when new recipes are in use. When those
 * recipes are off, it does nothing. If the utility block could not be created, or the rolling
 * machine's id is not positive, the rail-part recipes fall back to the normal crafting table. The
 * rolling machine path sets a static flag that finalizeModule later reads to decide whether to
 * register the dictionary ore handler. finalizeModule therefore only acts if initializeModule ran
 * first and enabled the machine.
 */
package railcraft.common.modules;

import forge.MinecraftForge;

import railcraft.Railcraft;
import railcraft.common.FactoryOreHandler;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftPartItems;
import railcraft.common.RailcraftToolItems;
import railcraft.common.utility.EnumUtility;
import railcraft.common.utility.RollingMachineCraftingManager;
import railcraft.common.utility.TileCokeOven;
import railcraft.common.utility.TileRollingMachine;

import unnamed.Block;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.ModLoader;
import unnamed.mod_RailcraftFactory;

public class ModuleFactory implements IRailcraftModule {

    /**
     * Set only when the rolling machine is registered, and read in finalizeModule; it is false by
     * default.
     */
    private static boolean rollingMachineEnabled;
    
    @Override
    public void initializeModule() {
        
        Railcraft.deleteModLoaderConfig(mod_RailcraftFactory.class);
        
        if (!RailcraftConfig.useOldRecipes()) {
            RailcraftBlocks.registerBlockUtility();
            Block blockUtility = RailcraftBlocks.getBlockUtility();
            if (blockUtility == null) {
                // The early return skips both machines, so without the utility block the crafting
                // table recipes are the only way to make rail parts.
                defineAlternativeRollingRecipes();
                return;
            }
            RailcraftToolItems.registerCoalCoke();
            String tag = "utility.coke.oven";
            int id = RailcraftConfig.getItemId(tag);
            if (id > 0) {
                ModLoader.RegisterTileEntity(TileCokeOven.class, "RCCokeOvenTile");
                Railcraft.registerGui(RailcraftConfig.getGuiId("net.gui.utility.coke.oven"));
                EnumUtility utility = EnumUtility.COKE_OVEN;
                Item item = utility.createItem(id);
                ItemStack stack = new ItemStack(item);
                Railcraft.registerUtilityRenderer(utility);
                ModLoader.AddRecipe(stack, "MBM", "BMB", "MBM", 'B', Item.brick, 'M', Block.clay);
                Railcraft.addName(stack, "Coke Oven Brick");
                //Add Smelting Fuel and Creosote Recipes
                if (RailcraftToolItems.getCoalCoke() != null)
                    TileCokeOven.addOvenRecipe(Item.coal.id, 0, RailcraftToolItems.getCoalCoke(), RailcraftPartItems.getCreosoteOil(), 600);
                // Wood yields coal with damage 1, which is charcoal, plus creosote at 300. This
                // recipe does not depend on coal coke.
                TileCokeOven.addOvenRecipe(Block.wood.id, new ItemStack(Item.coal,1, 1), RailcraftPartItems.getCreosoteOil(), 300);
            }

            tag = "utility.rolling.machine";
            id = RailcraftConfig.getItemId(tag);
            if (id > 0) {
                ModLoader.RegisterTileEntity(TileRollingMachine.class, "RCRollingMachineTile");
                Railcraft.registerGui(RailcraftConfig.getGuiId("net.gui.utility.rolling.machine"));
                EnumUtility utility = EnumUtility.ROLLING_MACHINE;
                Item item = utility.createItem(id);
                ItemStack stack = new ItemStack(item);
                Railcraft.registerUtilityRenderer(utility);
                ModLoader.AddRecipe(stack, "IPI", "PCP", "IPI", 'I', Item.ingotIron, 'P', Block.pistonBase, 'C', Block.workbench);
                Railcraft.addName(stack, "Rolling Machine");
                // Rail parts are added only to the rolling machine here, so the crafting table
                // versions in defineAlternativeRollingRecipes are not defined on this path.
                RollingMachineCraftingManager.getInstance().addRecipe(RailcraftPartItems.getRailStandard(6), RailcraftPartItems.getRailStandardRecipe());
                RollingMachineCraftingManager.getInstance().addRecipe(RailcraftPartItems.getRailGoldPlate(6), RailcraftPartItems.getRailGoldPlateRecipe());
                RollingMachineCraftingManager.getInstance().addRecipe(RailcraftPartItems.getRailLaminate(3), RailcraftPartItems.getRailLaminateRecipe());
                ItemStack rebar = RailcraftPartItems.getRebar(6);
                // The rebar recipe is skipped when rebar resolves to the iron ingot item itself,
                // which would otherwise make a recipe turning iron into iron.
                if (rebar.itemId != Item.ingotIron.id)
                    RollingMachineCraftingManager.getInstance().addRecipe(rebar, RailcraftPartItems.getRebarRecipe(new ItemStack(Item.ingotIron)));
                rollingMachineEnabled = true;
            }
            else {
                defineAlternativeRollingRecipes();
            }
        }
    }

    @Override
    public void finalizeModule() {
        // Needs both the flag from initializeModule and the config option, so dictionary recipes
        // are skipped whenever the rolling machine is off.
        if (rollingMachineEnabled && RailcraftConfig.defineDictionaryRecipes())
            MinecraftForge.registerOreHandler(new FactoryOreHandler());
    }

    /**
     * Returns 3200 only for the coal coke item id. Any other id, and every id when coal coke was
     * not registered, gets 0.
     */
    public static int getFuelValues(int id) {
        if (RailcraftToolItems.getCoalCoke() != null && id == RailcraftToolItems.getCoalCoke().itemId)
            return 3200;
        return 0;
    }
    
    /**
     * Uses the same outputs and patterns as the rolling machine recipes (6 standard, 6
     * gold-plated, 3 laminate) but on the normal crafting table; rebar has no fallback.
     */
    private static void defineAlternativeRollingRecipes() {
        ModLoader.AddRecipe(RailcraftPartItems.getRailStandard(6), RailcraftPartItems.getRailStandardRecipe());
        ModLoader.AddRecipe(RailcraftPartItems.getRailGoldPlate(6), RailcraftPartItems.getRailGoldPlateRecipe());
        ModLoader.AddRecipe(RailcraftPartItems.getRailLaminate(3), RailcraftPartItems.getRailLaminateRecipe());
    }
}
