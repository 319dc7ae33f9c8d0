// Stand-in for the mod's tank cart: which liquid it holds and how much, set by the host's fill
// packet (packet type 3: entity id, liquid id, quantity).
package railcraft.common.carts;

import unnamed.Packet230ModLoader;
import unnamed.ajl;
import unnamed.vq;

public class EntityCartTank extends ajl {

    private int liquidId;
    private int quantity;

    public EntityCartTank(vq world, double x, double y, double z) {
        super(world, x, y, z, 0);
    }

    public void handleFillPacket(Packet230ModLoader packet) {
        liquidId = packet.dataInt[1];
        quantity = packet.dataInt[2];
    }

    public int getLiquidId() {
        return liquidId;
    }

    public int getLiquidQuantity() {
        return quantity;
    }
}
