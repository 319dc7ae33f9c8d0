// Stand-in for the mod's signal channel network: which channel numbers are in use, handed to the
// saved data when it is written.
package railcraft.common.structures;

import java.util.Set;
import java.util.TreeSet;

import railcraft.common.RailcraftSaveData;

public class BalancerNetworkManager {

    private static final Set<Integer> channels = new TreeSet<Integer>();

    public static void addChannel(int channel) {
        channels.add(channel);
    }

    public static void saveChannelData() {
        RailcraftSaveData.set("channels", channels.toString());
    }
}
