// Stand-in for the mod's energy unloader tile.
package railcraft.common.utility;

public class TileEnergyUnloader extends TileUtilityEnergy {

    public TileEnergyUnloader() {
        super("Energy Unloader");
    }
}
