// Stand-in for the mod's loader contract: the two wait flags and the position its screen reads.
package railcraft.common.utility;

import unnamed.vq;

public interface IMinecartLoader {

    boolean waitIfEmpty();

    void setWaitIfEmpty(boolean wait);

    boolean waitTillFull();

    void setWaitTillFull(boolean wait);

    vq getWorld();

    int getX();

    int getY();

    int getZ();
}
