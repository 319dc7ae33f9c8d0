// Stand-in for the other mod's wrench contract: a tile that a wrench can turn or remove.
package ic2.api;

import unnamed.EntityPlayer;

public interface IWrenchable {

    boolean wrenchCanSetFacing(EntityPlayer player, int side);

    short getFacing();

    void setFacing(short facing);

    boolean wrenchCanRemove(EntityPlayer player);

    float getWrenchDropRate();
}
