// Stand-in for the mod's TNT cart: its fuse in ticks and whether it is primed.
package railcraft.common.carts;

import unnamed.ajl;
import unnamed.vq;

public class EntityCartTNT extends ajl {

    private short fuse = 80;
    private boolean primed;

    public EntityCartTNT(vq world, double x, double y, double z) {
        super(world, x, y, z, 0);
    }

    public short getFuse() {
        return fuse;
    }

    public void setFuse(short fuse) {
        this.fuse = fuse;
    }

    public boolean isPrimed() {
        return primed;
    }

    public void setPrimed(boolean primed) {
        this.primed = primed;
    }
}
