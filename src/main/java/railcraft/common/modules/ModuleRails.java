/*
 * Registers the advanced rail types when the rails module initializes, once the advanced rail
 * block has been registered and read back as non-null. Each rail kind goes through registerRail,
 * which registers its tile entity, item, recipe and display name only when its configured id is
 * positive. After the rails, the code replaces the entry at oe.bb.bO in oe.m with a
 * BlockFenceReplacement, then adds one more shapeless recipe for speed rails.
 */
package railcraft.common.modules;

import railcraft.Railcraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftPartItems;
import railcraft.common.rails.BlockFenceReplacement;
import railcraft.common.rails.EnumRail;

import unnamed.ModLoader;
import unnamed.mod_RailcraftRails;
import unnamed.oe;
import unnamed.ww;
import unnamed.yq;

public class ModuleRails implements IRailcraftModule
{

    @Override
    public void initializeModule()
    {
        Railcraft.deleteModLoaderConfig(mod_RailcraftRails.class);

        RailcraftBlocks.registerBlockRailAdvanced();
        if (RailcraftBlocks.getBlockRailAdvanced() != null)
        {
            // The last argument is the default output count passed on to registerRecipe, for
            // example 18 for slow rails against 4 for boarding rails.
            registerRail(EnumRail.BOARDING, "RCBoardingRailTile", 4);
            registerRail(EnumRail.HOLDING, "RCHoldingRailTile", 4);
            registerRail(EnumRail.ONEWAY, "RCOneWayRailTile", 4);
            registerRail(EnumRail.CONTROL, "RCControlRailTile", 12);
            registerRail(EnumRail.SLOW, "RCSlowRailTile", 18);
            registerRail(EnumRail.SLOW_BOOSTER, "RCSlowBoosterRailTile", 4);
            registerRail(EnumRail.JUNCTION, "RCJunctionRailTile", 4);
            registerRail(EnumRail.SLOW_JUNCTION, "RCSlowJunctionRailTile", 4);
            registerRail(EnumRail.SPEED, "RCSpeedRailTile", 40);
            registerRail(EnumRail.SPEED_BOOST, "RCSpeedBoostRailTile", 16);
            registerRail(EnumRail.SPEED_TRANSITION, "RCSpeedTransitionRailTile", 16);
            registerRail(EnumRail.SWITCH, "RCSwitchRailTile", 8);
            registerRail(EnumRail.SLOW_SWITCH, "RCSlowSwitchRailTile", 8);
            registerRail(EnumRail.SPEED_SWITCH, "RCSpeedSwitchRailTile", 16);

            registerRail(EnumRail.DISEMBARK, "RCDisembarkingRailTile", 4);

            registerRail(EnumRail.GATED, "RCGatedRailTile", 4);
            registerRail(EnumRail.GATED_ONEWAY, "RCGatedOneWayRailTile", 4);

            // Free the vanilla fence's block slot and put the replacement fence in it
            oe.m[oe.bb.bO] = null;
            // Only built for its side effects; nothing keeps a reference to the new instance.
            new BlockFenceReplacement(85, 4);

            // This repeats the id check from registerRail, so the extra speed rail recipe is added
            // only when that method also created the speed rail item.
            EnumRail rail = EnumRail.SPEED;
            int id = RailcraftConfig.getItemId(rail.getRailTag());
            if (id > 0)
            {
                ModLoader.AddShapelessRecipe(new yq(rail.getItem(), 6), new Object[]{
                    ww.p,
                    RailcraftPartItems.getTieStone(),
                    oe.aI,
                    oe.aI,
                    oe.aI,
                    oe.aI,
                    oe.aI,
                    oe.aI
                });
            }
        }
    }

    /**
     * The standard rail stack is fetched before anything is registered and passed as the base
     * ingredient to registerRecipe. The display name is attached to the output stack that
     * registerRecipe returns.
     */
    private static void registerRail(EnumRail rail, String tileTag, int defaultQty)
    {
        int id = RailcraftConfig.getItemId(rail.getRailTag());
        if (id > 0)
        {
            yq railStack = RailcraftPartItems.getRailStandard();
            ModLoader.RegisterTileEntity(rail.getTileClass(), tileTag);
            rail.createItem(id);
            yq stack = rail.registerRecipe(defaultQty, railStack);
            Railcraft.addName(stack, rail.getRailName());
        }
    }

    /**
     * Empty: nothing is needed after the other modules finish initializing.
     */
    @Override
    public void finalizeModule()
    {
    }

}
