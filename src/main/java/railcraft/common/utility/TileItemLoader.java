/*
 * Loads items into a minecart on the side given by getFacing (down here) from the loader's own
 * inventory or adjacent inventories, and emits redstone power to release the cart once loading is
 * done. On the host, updateEntity runs every tenth tick, or on the tick right after an item moved.
 * It finds the cart, tries to move one item, and then uses waitTillFull and waitIfEmpty to decide
 * whether to power. setPowered owns the powered flag and notifies neighbours only when it changes.
 * The two wait flags are saved to NBT and reach clients as bits in the description packet, which
 * handleTileEntityPacket decodes into a fresh tile.
 */
package railcraft.common.utility;

import ic2.api.IWrenchable;

import java.util.List;

import railcraft.GUILauncher;
import railcraft.Railcraft;
import railcraft.common.EnumDirection;
import railcraft.common.RailcraftUtils;

import unnamed.Block;
import unnamed.BlockUtil;
import unnamed.EntityMinecart;
import unnamed.EntityPlayer;
import unnamed.IInventory;
import unnamed.NBTTagCompound;
import unnamed.Packet;
import unnamed.World;

public class TileItemLoader extends TileUtilityItem implements IWrenchable, IMinecartLoader {

    protected boolean powered;
    private boolean waitTillFull = false;
    private boolean waitIfEmpty = true;
    private boolean movedItemCart = false;
    private int ticks;

    public TileItemLoader() {
        super(EnumUtility.ITEM_LOADER, "Loader", 1);
    }

    protected TileItemLoader(EnumUtility type, String name) {
        super(type, name, 1);
    }

    @Override
    public int getBlockTexture(int side) {
        return getUtilityType().getTexture(side);
    }

    @Override
    public boolean isPoweringTo(int side) {
        if (!powered)
            return false;
        return isPoweringTo(worldObj, xCoord, yCoord, zCoord, side);
    }

    /**
     * True only when the block on the opposite side of the queried side is a conductor or the
     * powering block.
     */
    public static boolean isPoweringTo(World world, int x, int y, int z, int side) {
        // The side is given from the neighbour's point of view, so the block checked is the one
        // across from it.
        int opSide = RailcraftUtils.getOppositeSide(side);
        int id = RailcraftUtils.getBlockIdOnSide(world, x, y, z, opSide);
        if (!BlockUtil.isConductor(id) && id != Block.poweringBlock.blockID)
            return false;
        return true;
    }

    @Override
    public short getFacing() {
        return (short) EnumDirection.DOWN.getValue();
    }

    @Override
    public boolean canUpdate() {
        return true;
    }

    @Override
    public void updateEntity() {
        ticks++;

        // Clients only count ticks; every loading and powering decision is made on the host.
        if (Railcraft.gameIsNotHost())
            return;

        // After a successful move the next tick runs at once instead of waiting for the ten-tick
        // gate, so a cart gains one item per tick while items keep flowing.
        if (ticks % 10 == 0 || movedItemCart) {
            movedItemCart = false;

            EntityMinecart cart = RailcraftUtils.getMinecartOnSide(worldObj, xCoord, yCoord, zCoord, getFacing());
            // With no cart present the power is dropped, so the next cart to arrive is held.
            if (cart == null) {
                setPowered(false);
                return;
            }

            // Carts without an inventory are released as soon as they stop
            if (cart.getSizeInventory() == 0) {
                if (cart.motionZ == 0 && cart.motionX == 0)
                    setPowered(true);

                return;
            }
            List chests = RailcraftUtils.getAdjacentInventories(worldObj, xCoord, yCoord, zCoord);
            // Inserting this loader at index 0 drains its own inventory before any neighbour's.
            chests.add(0, this);

            for (IInventory input : (List<IInventory>) chests) {

                // The loop stops at the first input that moves an item, so at most one item moves
                // per pass.
                movedItemCart = RailcraftUtils.moveOneItem(input, cart);
                if (movedItemCart) {
                    setPowered(false);
                    break;
                }
            }

            // Release is considered only when nothing moved, the loader is unpowered and the cart
            // has stopped.
            if (!movedItemCart && !powered && cart.motionZ == 0 && cart.motionX == 0) {
                // With waitTillFull false, a non-empty cart is released once nothing more can
                // move, and an empty cart is released only when waitIfEmpty is false. Otherwise
                // only a full cart is released.
                if (!waitTillFull) {

                    if (!RailcraftUtils.isInventoryEmpty(cart)) {
                        setPowered(true);
                        return;
                    }

                    if (!waitIfEmpty && RailcraftUtils.isInventoryEmpty(cart)) {
                        setPowered(true);
                        return;
                    }
                }

                if (RailcraftUtils.isInventoryFull(cart)) {
                    setPowered(true);
                    return;
                }
            }
        }
    }

    @Override
    public void readFromNBT(NBTTagCompound nbttagcompound) {
        super.readFromNBT(nbttagcompound);
        setPowered(nbttagcompound.getBoolean("Powered"));
        // Missing keys leave the field defaults in place: waitIfEmpty true, waitTillFull false.
        if (nbttagcompound.hasKey("WaitIfEmpty"))
            setWaitIfEmpty(nbttagcompound.getBoolean("WaitIfEmpty"));
        if (nbttagcompound.hasKey("WaitTillFull"))
            setWaitTillFull(nbttagcompound.getBoolean("WaitTillFull"));
        // A random start gives each loaded tile its own phase in the ticks % 10 check. A negative
        // value still hits zero every tenth tick, because Java's % keeps the sign (-10 % 10 == 0).
        ticks = RailcraftUtils.getRand().nextInt();
    }

    @Override
    public void writeToNBT(NBTTagCompound nbttagcompound) {
        super.writeToNBT(nbttagcompound);
        nbttagcompound.setBoolean("Powered", powered);
        nbttagcompound.setBoolean("WaitIfEmpty", waitIfEmpty());
        nbttagcompound.setBoolean("WaitTillFull", waitTillFull());
    }

    public static void handleTileEntityPacket(World world, int x, int y, int z, int[] intData, float[] floatData, String[] stringData) {
        TileItemLoader tile = new TileItemLoader();
        // Bit 0 is waitIfEmpty and bit 1 is waitTillFull, matching getDescriptionPacket; for
        // example, 3 sets both flags.
        tile.setWaitIfEmpty((intData[0] & 1) != 0);
        tile.setWaitTillFull((intData[0] & 2) != 0);
        world.setTileEntity(x, y, z, tile);
    }

    @Override
    public Packet getDescriptionPacket() {
        int bit = waitIfEmpty() ? 1 : 0;
        bit |= waitTillFull() ? 2 : 0;
        return TileUtilityItem.getTileEntityPacket(this, bit);
    }

    protected void setPowered(boolean state) {
        // XOR is true only when the state differs, so repeated calls with the same state trigger
        // no updates.
        if (powered ^ state) {
            powered = state;
            int x = xCoord;
            int y = yCoord;
            int z = this.zCoord;

            if (worldObj != null) {
                // Notifying the block and all six neighbours makes surrounding redstone re-read
                // isPoweringTo.
                worldObj.notifyNeighbors(x, y, z, getBlock().blockID);
                worldObj.notifyNeighbors(x + 1, y, z, getBlock().blockID);
                worldObj.notifyNeighbors(x - 1, y, z, getBlock().blockID);
                worldObj.notifyNeighbors(x, y, z + 1, getBlock().blockID);
                worldObj.notifyNeighbors(x, y, z - 1, getBlock().blockID);
                worldObj.notifyNeighbors(x, y - 1, z, getBlock().blockID);
                worldObj.notifyNeighbors(x, y + 1, z, getBlock().blockID);
                worldObj.markBlockForUpdate(x, y, z);
            }
        }
    }

    //Wrenching

    @Override
    public boolean wrenchCanSetFacing(EntityPlayer entityPlayer, int side) {
        // The facing is fixed to down, so wrench rotation is refused and setFacing ignores its
        // argument.
        return false;
    }

    @Override
    public void setFacing(short facing) {
    }

    @Override
    public boolean wrenchCanRemove(EntityPlayer entityPlayer) {
        return true;
    }

    @Override
    public float getWrenchDropRate() {
        return 0;
    }

    @Override
    public boolean waitTillFull() {
        return waitTillFull;
    }

    @Override
    public void setWaitTillFull(boolean waitTillFull) {
        this.waitTillFull = waitTillFull;
    }

    @Override
    public boolean waitIfEmpty() {
        return waitIfEmpty;
    }

    @Override
    public void setWaitIfEmpty(boolean waitIfEmpty) {
        this.waitIfEmpty = waitIfEmpty;
    }

    @Override
    protected boolean openGui(EntityPlayer player) {
        GUILauncher.openLoaderGUI(player, "Item Loader", this);
        return true;
    }
}
