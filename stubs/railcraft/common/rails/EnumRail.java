// Stand-in for the mod's rail kinds on the advanced rail block, each with its setting tag, name,
// item and recipe.
package railcraft.common.rails;

import railcraft.common.ItemRC;
import unnamed.ItemStack;
import unnamed.ModLoader;
import unnamed.vq;
import unnamed.ww;
import unnamed.yq;

public enum EnumRail {

    BOARDING("Boarding Rail"), HOLDING("Holding Rail"), ONEWAY("One-Way Rail"), CONTROL("Control Rail"),
    SLOW("Wooden Rail"), SLOW_BOOSTER("Wooden Booster Rail"), JUNCTION("Junction Rail"), SLOW_JUNCTION("Wooden Junction Rail"),
    SPEED("H.S. Rail"), SPEED_BOOST("H.S. Booster Rail"), SPEED_TRANSITION("H.S. Transition Rail"), SWITCH("Switch Rail"),
    SLOW_SWITCH("Wooden Switch Rail"), SPEED_SWITCH("H.S. Switch Rail"), DISEMBARK("Disembarking Rail"), GATED("Gated Rail"),
    GATED_ONEWAY("Gated One-Way Rail"), PRIMING("Priming Rail"), LAUNCHER("Launcher Rail"), SUSPENDED("Suspended Rail");
    private final String railName;
    private ww item;

    EnumRail(String railName) {
        this.railName = railName;
    }

    public static EnumRail fromId(int id) {
        return values()[id];
    }

    public String getRailTag() {
        return "rail." + name().toLowerCase().replace('_', '.');
    }

    public String getRailName() {
        return railName;
    }

    public Class getTileClass() {
        return TileRail.class;
    }

    public ww createItem(int id) {
        item = new ItemRC(id).a(getRailTag());
        return item;
    }

    public ww getItem() {
        return item;
    }

    /** The rail's recipe: qty of it from six of the given rail and a dye told by the rail's id. */
    public yq registerRecipe(int qty, ItemStack rail) {
        yq stack = new yq(item, qty);
        ModLoader.AddRecipe(stack, ordinal() < 16 ? "I#I" : "I I", "I I", ordinal() < 16 ? "I I" : "I#I",
                'I', rail, '#', new yq(ww.aW, 1, ordinal() % 16));
        return stack;
    }

    /** A fresh tile of this rail (ints[0], its id) takes the place. */
    public void handleTileEntityPacket(vq world, int x, int y, int z, int[] ints, float[] floats, String[] strings) {
        TileRail tile = new TileRail();
        tile.rail = this;
        world.a(x, y, z, tile);
        world.j(x, y, z);
    }
}
