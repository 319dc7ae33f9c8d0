// Stand-in for the mod's energy loader and unloader tiles: stored energy up to a capacity, set by
// the host's energy packet (packet type 6: x, y, z, energy).
package railcraft.common.utility;

import railcraft.common.IEnergyDevice;
import unnamed.Packet230ModLoader;
import unnamed.kf;

public class TileUtilityEnergy extends kf implements IEnergyDevice {

    private final String name;
    private int energy;

    protected TileUtilityEnergy(String name) {
        this.name = name;
    }

    public void handleEnergyPacket(Packet230ModLoader packet) {
        energy = Math.max(0, Math.min(packet.dataInt[3], getCapacity()));
    }

    @Override
    public String c() {
        return name;
    }

    @Override
    public int getEnergy() {
        return energy;
    }

    @Override
    public int getCapacity() {
        return 40000;
    }

    @Override
    public int getEnergyBarScaled(int scale) {
        return energy * scale / getCapacity();
    }
}
