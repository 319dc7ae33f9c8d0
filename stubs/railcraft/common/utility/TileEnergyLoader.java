// Stand-in for the mod's energy loader tile.
package railcraft.common.utility;

public class TileEnergyLoader extends TileUtilityEnergy {

    public TileEnergyLoader() {
        super("Energy Loader");
    }
}
