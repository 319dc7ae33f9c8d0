// Stand-in for the mod's detector tile: it senses carts on its sides (any cart for the plain
// detector), faces a direction and is powered while it senses one.
package railcraft.common.detector;

import railcraft.common.RailcraftUtils;
import unnamed.kf;
import unnamed.vq;
import unnamed.xb;

public class TileDetector extends kf {

    public int direction;
    public boolean powered;
    public boolean needsUpdate = true;

    public boolean testForCarts() {
        return !RailcraftUtils.getMinecartsOnAllSides(i, j, k, l).isEmpty();
    }

    public boolean blockActivated(xb player) {
        return false;
    }

    /** ai: direction, powered. A fresh detector takes the place. */
    public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] ai, float[] af, String[] as) {
        place(world, x, y, z, new TileDetector(), ai);
    }

    protected static void place(vq world, int x, int y, int z, TileDetector tile, int[] ai) {
        tile.direction = ai[0];
        tile.powered = ai[1] != 0;
        tile.needsUpdate = false;
        world.a(x, y, z, tile);
        world.j(x, y, z);
    }
}
