// Stand-in for the mod's energy cart: its tier (the cart's type field a: 0, 1, 2) sets its name and
// capacity; its energy is set by the host's energy packet (packet type 5: entity id, energy).
package railcraft.common.carts;

import railcraft.common.IEnergyDevice;
import unnamed.Packet230ModLoader;
import unnamed.ajl;
import unnamed.vq;

public class EntityCartEnergy extends ajl implements IEnergyDevice {

    private static final String[] NAMES = {"BatBox Cart", "MFE Cart", "MFSU Cart"};
    private static final int[] CAPACITY = {40000, 600000, 10000000};
    private int energy;

    public EntityCartEnergy(vq world, double x, double y, double z) {
        super(world, x, y, z, 0);
    }

    public void handleEnergyPacket(Packet230ModLoader packet) {
        energy = Math.max(0, Math.min(packet.dataInt[1], getCapacity()));
    }

    @Override
    public String c() {
        return NAMES[a];
    }

    @Override
    public int getEnergy() {
        return energy;
    }

    @Override
    public int getCapacity() {
        return CAPACITY[a];
    }

    @Override
    public int getEnergyBarScaled(int scale) {
        return (int) ((long) energy * scale / getCapacity());
    }
}
