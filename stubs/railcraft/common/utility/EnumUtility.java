// Stand-in for the mod's utility kinds on the shared utility block (the block metadata is the
// id), each with its item, textures and the tile a description packet rebuilds.
package railcraft.common.utility;

import railcraft.common.ItemRC;
import unnamed.kf;
import unnamed.vq;
import unnamed.ww;

public enum EnumUtility {

    ITEM_LOADER(TileItemLoader.class), ITEM_LOADER_ADVANCED(TileItemLoaderAdvanced.class), ITEM_UNLOADER(null),
    ITEM_UNLOADER_ADVANCED(null), MINECART_DISPENSER(TileMinecartDispenser.class), FEED_STATION(TileFeedStation.class),
    LIQUID_LOADER(null), LIQUID_UNLOADER(TileLiquidUnloader.class), COKE_OVEN(TileCokeOven.class),
    ROLLING_MACHINE(TileRollingMachine.class), ENERGY_LOADER(TileEnergyLoader.class), ENERGY_UNLOADER(TileEnergyUnloader.class);
    private final Class tileClass;
    private ww item;

    EnumUtility(Class tileClass) {
        this.tileClass = tileClass;
    }

    public int getId() {
        return ordinal();
    }

    public static EnumUtility fromId(int id) {
        return values()[id];
    }

    /** Four textures a utility: bottom, top, sides, front; in a row of 16 on the sheet. */
    public int getTexture(int index) {
        return 16 * ordinal() + index;
    }

    public ww createItem(int id) {
        item = new ItemRC(id).a("utility." + name().toLowerCase());
        return item;
    }

    public ww getItem() {
        return item;
    }

    /** The loaders read their flags from the packet; other utilities get a fresh tile of their kind. */
    public void handleTileEntityPacket(vq world, int x, int y, int z, int[] ints, float[] floats, String[] strings) {
        if (this == ITEM_LOADER) {
            TileItemLoader.handleTileEntityPacket(world, x, y, z, ints, floats, strings);
        } else if (this == ITEM_LOADER_ADVANCED) {
            TileItemLoaderAdvanced.handleTileEntityPacket(world, x, y, z, ints, floats, strings);
        } else if (tileClass != null) {
            try {
                world.a(x, y, z, (kf) tileClass.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            world.j(x, y, z);
        }
    }
}
