// Stand-in for the mod's animal detector tile.
package railcraft.common.detector;

import unnamed.vq;

public class TileDetectorAnimal extends TileDetector {

    public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] ai, float[] af, String[] as) {
        place(world, x, y, z, new TileDetectorAnimal(), ai);
    }
}
