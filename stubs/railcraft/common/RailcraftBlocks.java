// Stand-in for the mod's block registry: each block is made once under its configured id (none
// with an id of 0 or less); the tank block is the other mod's, found on its entry class.
package railcraft.common;

import railcraft.common.detector.BlockDetector;
import railcraft.common.detector.TileDetector;
import railcraft.common.detector.TileDetectorAdvanced;
import railcraft.common.detector.TileDetectorAnimal;
import railcraft.common.detector.TileDetectorTank;
import railcraft.common.utility.TileItemLoader;
import railcraft.common.utility.TileItemLoaderAdvanced;
import unnamed.ModLoader;
import unnamed.mod_RailcraftCore;
import unnamed.oe;

public class RailcraftBlocks {

    private static oe detector, utility, railAdvanced, railElevator, structure, buildcraftTank;

    private static oe make(String tag, boolean ownModel) {
        int id = RailcraftConfig.getBlockId(tag);
        if (id <= 0)
            return null;
        oe block = tag.equals("block.detector") ? new BlockDetector(id)
                : new BlockRailcraft(id, ownModel ? ModLoader.getUniqueBlockModelID(mod_RailcraftCore.instance, true) : 0);
        ModLoader.RegisterBlock(block);
        return block;
    }

    /** The detector and loader tiles are saved under the names given here. */
    public static void registerBlockDetector() {
        if (detector == null && (detector = make("block.detector", false)) != null) {
            ModLoader.RegisterTileEntity(TileDetector.class, "RCDetectorTile");
            ModLoader.RegisterTileEntity(TileDetectorAdvanced.class, "RCDetectorAdvancedTile");
            ModLoader.RegisterTileEntity(TileDetectorAnimal.class, "RCDetectorAnimalTile");
            ModLoader.RegisterTileEntity(TileDetectorTank.class, "RCDetectorTankTile");
        }
    }

    public static void registerBlockUtility() {
        if (utility == null && (utility = make("block.utility", false)) != null) {
            ModLoader.RegisterTileEntity(TileItemLoader.class, "RCItemLoaderTile");
            ModLoader.RegisterTileEntity(TileItemLoaderAdvanced.class, "RCItemLoaderAdvancedTile");
        }
    }

    public static void registerBlockRailAdvanced() {
        if (railAdvanced == null)
            railAdvanced = make("block.rail.advanced", true);
    }

    public static void registerBlockRailElevator() {
        if (railElevator == null)
            railElevator = make("block.rail.elevator", true);
    }

    public static void registerBlockStructure() {
        if (structure == null)
            structure = make("block.structure", true);
    }

    /** The tank block is the static field tankBlock of the loaded mod_BuildCraftFactory. */
    public static void registerBlockBuildcraftTank() {
        for (Object mod : ModLoader.getLoadedMods()) {
            if (mod.getClass().getSimpleName().equals("mod_BuildCraftFactory")) {
                try {
                    buildcraftTank = (oe) mod.getClass().getField("tankBlock").get(null);
                } catch (ReflectiveOperationException e) {
                    buildcraftTank = null;
                }
            }
        }
    }

    public static oe getBlockDetector() {
        return detector;
    }

    public static oe getBlockUtility() {
        return utility;
    }

    public static oe getBlockRailAdvanced() {
        return railAdvanced;
    }

    public static oe getBlockRailElevator() {
        return railElevator;
    }

    public static oe getBlockStructure() {
        return structure;
    }

    public static oe getBlockBuildcraftTank() {
        return buildcraftTank;
    }
}
