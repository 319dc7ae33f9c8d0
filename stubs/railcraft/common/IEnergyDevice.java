// Stand-in for the mod's energy holder contract (energy carts and loaders), read by its screen.
package railcraft.common;

public interface IEnergyDevice {

    String c();

    int getEnergy();

    int getCapacity();

    int getEnergyBarScaled(int scale);
}
