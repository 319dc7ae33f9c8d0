/*
 * Registers the array logic blocks once. It registers three tile entity classes and one BlockLogic
 * whose metadata 0, 1 and 2 map to those tiles, builds two part item stacks, and adds recipes for
 * the parts and the three block variants before saving the config. It reads items and blocks from
 * RedPowerLogic and RedPowerBase, so those fields must already hold values.
 */
package unnamed;

import eloraam.array.ItemArray;
import eloraam.array.TileArray;
import eloraam.array.TileInvert;
import eloraam.array.TileNonInvert;
import eloraam.core.Config;
import eloraam.logic.BlockLogic;

public class RedPowerArray {
    /**
     * Guards initialize so repeated calls register nothing twice.
     */
    private static boolean initialized = false;

    public static BlockLogic blockArray;

    public static ItemStack itemPlate;
    public static ItemStack itemWaferRedwire;

    public static final String textureFile = "/eloraam/array/array1.png";

    /**
     * The flag is set before any registration, so if a step throws, later calls still return early
     * without retrying.
     */
    public static void initialize() {
        if (initialized)
            return;

        // Tiles

        initialized = true;
        ModLoader.RegisterTileEntity(TileArray.class, "RPArray");
        ModLoader.RegisterTileEntity(TileInvert.class, "RPInv");
        ModLoader.RegisterTileEntity(TileNonInvert.class, "RPNonInv");

        // Blocks, Items

        blockArray = new BlockLogic(Config.getBlockID("blocks.array.array.id"));
        // The block id comes from the config key; the metadata mappings below then choose the tile
        // entity class for each block variant.
        ModLoader.RegisterBlock(blockArray, ItemArray.class);
        blockArray.addTileEntityMapping(0, TileArray.class);
        blockArray.addTileEntityMapping(1, TileInvert.class);
        blockArray.addTileEntityMapping(2, TileNonInvert.class);

        // Both parts are damage values of RedPowerLogic.itemParts, so the recipes refer to them by
        // stack rather than by separate items.
        itemWaferRedwire = new ItemStack(RedPowerLogic.itemParts, 1, 5);
        itemPlate = new ItemStack(RedPowerLogic.itemParts, 1, 6);

        ModLoader.AddRecipe(itemWaferRedwire, "W", "B", 'B',
                RedPowerLogic.itemWafer, 'W', new ItemStack(
                        RedPowerBase.blockMicro, 1, 0x100));
        ModLoader.AddRecipe(itemPlate, " B ", "SRS", "BCB", 'B',
                RedPowerLogic.itemWafer, 'C', RedPowerLogic.itemCathode, 'R',
                RedPowerBase.itemIngotRed, 'S', Item.stick);
        // The three variants share wafer corners and redwire edges: a redwire center gives
        // metadata 0, a plate center gives 1, and a plate center with a cathode in the
        // bottom-right corner gives 2.
        ModLoader.AddRecipe(new ItemStack(blockArray, 1, 0), "BRB", "RRR",
                "BRB", 'B', RedPowerLogic.itemWafer, 'R', itemWaferRedwire);
        ModLoader.AddRecipe(new ItemStack(blockArray, 1, 1), "BRB", "RPR",
                "BRB", 'B', RedPowerLogic.itemWafer, 'R', itemWaferRedwire,
                'P', itemPlate);
        ModLoader.AddRecipe(new ItemStack(blockArray, 1, 2), "BRB", "RPR",
                "BRC", 'B', RedPowerLogic.itemWafer, 'C',
                RedPowerLogic.itemCathode, 'R', itemWaferRedwire, 'P',
                itemPlate);

        // Saved after all block ids have been read from the config.
        Config.saveConfig();
    }
}
