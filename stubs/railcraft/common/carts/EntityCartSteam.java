// Stand-in for the mod's steam cart: the game's cart of the furnace type.
package railcraft.common.carts;

import unnamed.ajl;
import unnamed.vq;

public class EntityCartSteam extends ajl {

    public EntityCartSteam(vq world, double x, double y, double z) {
        super(world, x, y, z, 2);
    }
}
