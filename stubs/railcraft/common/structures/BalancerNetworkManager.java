// Stand-in for the mod's signal channel network. The stand-in game pairs no signal boxes, so there
// are no channels to write when the data is saved.
package railcraft.common.structures;

public class BalancerNetworkManager {

    public static void saveChannelData() {
    }
}
