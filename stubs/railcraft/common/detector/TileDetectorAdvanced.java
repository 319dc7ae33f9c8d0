// Stand-in for the mod's advanced detector tile: eight filter flags saying which carts it senses.
package railcraft.common.detector;

import unnamed.vq;

public class TileDetectorAdvanced extends TileDetector {

    public boolean animal, empty, explosive, furnace, mob, player, storage, tank;

    /** ai: direction, powered, then storage, empty, mob, furnace, player, explosive, animal, tank as 1 or 0. */
    public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] ai, float[] af, String[] as) {
        TileDetectorAdvanced tile = new TileDetectorAdvanced();
        tile.storage = ai[2] != 0;
        tile.empty = ai[3] != 0;
        tile.mob = ai[4] != 0;
        tile.furnace = ai[5] != 0;
        tile.player = ai[6] != 0;
        tile.explosive = ai[7] != 0;
        tile.animal = ai[8] != 0;
        tile.tank = ai[9] != 0;
        place(world, x, y, z, tile, ai);
    }
}
