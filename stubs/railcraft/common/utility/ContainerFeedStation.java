// Stand-in for the mod's feed station container: it holds no slots.
package railcraft.common.utility;

import unnamed.cx;
import unnamed.xb;
import unnamed.yn;

public class ContainerFeedStation extends cx {

    public ContainerFeedStation(yn inv, TileFeedStation tile) {
    }

    @Override
    public boolean b(xb player) {
        return true;
    }
}
