// Stand-in for the mod's tunnel bore cart and the blocks it mines.
package railcraft.common.carts;

import java.util.HashSet;
import java.util.Set;

import unnamed.ajl;
import unnamed.vq;

public class EntityTunnelBore extends ajl {

    /** Block ids the bore mines. */
    public static final Set<Integer> mineable = new HashSet<Integer>();

    public EntityTunnelBore(vq world) {
        this(world, 0, 0, 0);
    }

    public EntityTunnelBore(vq world, double x, double y, double z) {
        super(world, x, y, z, 0);
    }
}
