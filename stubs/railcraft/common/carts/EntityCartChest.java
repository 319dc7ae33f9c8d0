// Stand-in for the mod's chest cart: the game's cart of the chest type.
package railcraft.common.carts;

import unnamed.ajl;
import unnamed.vq;

public class EntityCartChest extends ajl {

    public EntityCartChest(vq world, double x, double y, double z) {
        super(world, x, y, z, 1);
    }
}
