// Stand-in for the mod's feed station tile: the feed it holds, set by the host's feed packet
// (packet type 8: x, y, z, item id, count, damage; a count of 0 empties it).
package railcraft.common.utility;

import unnamed.Packet230ModLoader;
import unnamed.kf;
import unnamed.yq;

public class TileFeedStation extends kf {

    private yq feed;

    public void handleFeedPacket(Packet230ModLoader packet) {
        int[] data = packet.dataInt;
        feed = data[4] > 0 ? new yq(data[3], data[4], data[5]) : null;
    }

    public yq getFeed() {
        return feed;
    }
}
