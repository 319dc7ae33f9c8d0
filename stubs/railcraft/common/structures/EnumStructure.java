// Stand-in for the mod's structures: the kinds that stand on the shared structure block (the
// block metadata is the id), each with its setting tag, tile class and item.
package railcraft.common.structures;

import railcraft.common.ItemRC;
import unnamed.vq;
import unnamed.ww;

public enum EnumStructure {

    IRON_POST, WOOD_POST, STONE_POST, CONCRETE_BLOCK, BLOCK_SIGNAL, DUAL_HEAD_BLOCK_SIGNAL, DISTANT_SIGNAL,
    SWITCH_LEVER, SWITCH_MOTOR, BOX_RECEIVER, BOX_CONTROLLER;
    private ww item;

    public int getId() {
        return ordinal();
    }

    public static EnumStructure fromId(int id) {
        return values()[id];
    }

    public String getStructureTag() {
        return "structure." + name().toLowerCase().replace('_', '.');
    }

    public Class getTileClass() {
        return this == BOX_CONTROLLER ? TileStructureControllerBox.class : TileStructure.class;
    }

    public ww setItem(ww item) {
        this.item = item;
        return item;
    }

    public ww createItem(int id) {
        return setItem(new ItemRC(id).a(getStructureTag()));
    }

    public ww getItem() {
        return item;
    }

    /** A fresh tile of this structure takes the place. */
    public void handleTileEntityPacket(vq world, int x, int y, int z, int[] ints, float[] floats, String[] strings) {
        TileStructure tile = this == BOX_CONTROLLER ? new TileStructureControllerBox() : new TileStructure();
        tile.structure = this;
        world.a(x, y, z, tile);
        world.j(x, y, z);
    }
}
