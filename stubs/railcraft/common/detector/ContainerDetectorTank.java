// Stand-in for the mod's tank detector container: the detector's filter slot.
package railcraft.common.detector;

import unnamed.cx;
import unnamed.wz;
import unnamed.xb;
import unnamed.yn;

public class ContainerDetectorTank extends cx {

    private final TileDetectorTank tile;

    public ContainerDetectorTank(yn inv, TileDetectorTank tile) {
        this.tile = tile;
        a(new wz(tile, 0, 60, 24));
    }

    @Override
    public boolean b(xb player) {
        return tile.a_(player);
    }
}
