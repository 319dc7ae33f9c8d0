/*
 * Extends the item loader with a horizontal direction that selects a distinct face texture and is
 * returned by getFacing. Because updateEntity calls getFacing, the inherited loop looks for carts
 * on that side instead of below. The direction is set on placement and changed by crowbar or
 * wrench. It is saved under "direction" and sent as the second packet int after the flag bits.
 */
package railcraft.common.utility;

import railcraft.GUILauncher;
import railcraft.common.EnumDirection;
import railcraft.common.ICrowbarTarget;
import railcraft.common.RailcraftUtils;

import unnamed.EntityLivingBase;
import unnamed.EntityPlayer;
import unnamed.NBTTagCompound;
import unnamed.Packet;
import unnamed.World;

public class TileItemLoaderAdvanced extends TileItemLoader implements ICrowbarTarget {

    private EnumDirection direction = EnumDirection.NORTH;

    public TileItemLoaderAdvanced() {
        super(EnumUtility.ITEM_LOADER_ADVANCED, "Advanced Loader");
    }

    @Override
    public void readFromNBT(NBTTagCompound nbttagcompound) {
        super.readFromNBT(nbttagcompound);
        direction = EnumDirection.fromValue(nbttagcompound.getInteger("direction"));
    }

    @Override
    public void writeToNBT(NBTTagCompound nbttagcompound) {
        super.writeToNBT(nbttagcompound);
        nbttagcompound.setInteger("direction", direction.getValue());
    }

    public static void handleTileEntityPacket(World world, int x, int y, int z, int[] intData, float[] floatData, String[] stringData) {
        TileItemLoaderAdvanced tile = new TileItemLoaderAdvanced();
        tile.setWaitIfEmpty((intData[0] & 1) != 0);
        tile.setWaitTillFull((intData[0] & 2) != 0);
        // intData[1] carries the direction value that getDescriptionPacket passes after the flag
        // bits.
        tile.direction = EnumDirection.fromValue(intData[1]);
        world.setTileEntity(x, y, z, tile);
    }

    @Override
    public Packet getDescriptionPacket() {
        int bit = waitIfEmpty() ? 1 : 0;
        bit |= waitTillFull() ? 2 : 0;
        return TileUtilityItem.getTileEntityPacket(this, bit, direction.getValue());
    }

    @Override
    public int getBlockTexture(int side) {
        // Texture 3 marks the facing side, texture 1 is used on top and bottom, and texture 2 on
        // the remaining sides.
        if (direction.getValue() == side)
            return getUtilityType().getTexture(3);
        if (side == 0 || side == 1)
            return getUtilityType().getTexture(1);
        return getUtilityType().getTexture(2);
    }

    @Override
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase entityliving) {
        EnumDirection dir = RailcraftUtils.getDirectionPlaced(world, x, y, z, entityliving);
        // Vertical placement falls back to north so the placed direction stays horizontal.
        if (dir == EnumDirection.DOWN || dir == EnumDirection.UP)
            dir = EnumDirection.NORTH;
        direction = dir;
    }

    @Override
    public boolean onCrowbarClick(World world, int x, int y, int z, int side, EntityPlayer player) {
        // Crowbar clicks on the top or bottom are ignored and report false.
        if (side == EnumDirection.DOWN.getValue() || side == EnumDirection.UP.getValue())
            return false;

        // Clicking the current face flips it: facing north and clicking north gives south.
        // Clicking any other side face turns the loader to that face.
        if (direction.getValue() == side) {
            direction = EnumDirection.fromValue(RailcraftUtils.getOppositeSide(side));
        } else {
            direction = EnumDirection.fromValue(side);
        }
        // Marking the block for update resends the description packet, so clients pick up the new
        // texture.
        world.markBlockForUpdate(x, y, z);
        return true;
    }

    @Override
    protected boolean openGui(EntityPlayer player) {
        GUILauncher.openLoaderGUI(player, "Advanced Item Loader", this);
        return true;
    }

    //Wrenching
    @Override
    public boolean wrenchCanSetFacing(EntityPlayer player, int side) {
        // The wrench is offered only for side faces other than the current direction.
        if (side == EnumDirection.DOWN.getValue() || side == EnumDirection.UP.getValue())
            return false;
        if (direction.getValue() == side)
            return false;
        return true;
    }

    @Override
    public void setFacing(short facing) {
        // Takes whatever direction fromValue gives for facing, without the horizontal check;
        // worldObj must already be set.
        direction = EnumDirection.fromValue(facing);
        worldObj.markBlockForUpdate(xCoord, yCoord, zCoord);
    }

    @Override
    public short getFacing() {
        return (short) direction.getValue();
    }
}
