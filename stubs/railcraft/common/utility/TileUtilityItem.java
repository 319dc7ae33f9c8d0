// Stand-in for the mod's item utility tile (loaders, unloaders): its kind, its own item slots,
// its place, and the description packet that carries its kind and settings to clients.
package railcraft.common.utility;

import railcraft.common.RailcraftBlocks;
import unnamed.EntityLivingBase;
import unnamed.EntityPlayer;
import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.NBTTagList;
import unnamed.Packet;
import unnamed.Packet230ModLoader;
import unnamed.kf;
import unnamed.World;
import unnamed.mod_RailcraftCore;
import unnamed.oe;
import unnamed.vq;

/**
 * Holds a slot array sized at construction, written to NBT as slot-tagged stacks and read back
 * into fresh slots, skipping slot numbers past the array; a slot emptied by decrStackSize turns
 * null. A click opens the subclass's screen, and getTileEntityPacket lays out the mod id, 2, the
 * position, the utility id, then the given ints.
 */
public abstract class TileUtilityItem extends kf implements IInventory {

    private final EnumUtility type;
    private final String name;
    private ItemStack[] inv;

    protected TileUtilityItem(EnumUtility type, String name, int slots) {
        this.type = type;
        this.name = name;
        inv = new ItemStack[slots];
    }

    public EnumUtility getUtilityType() {
        return type;
    }

    public oe getBlock() {
        return RailcraftBlocks.getBlockUtility();
    }

    public vq getWorld() {
        return i;
    }

    public int getX() {
        return xCoord;
    }

    public int getY() {
        return yCoord;
    }

    public int getZ() {
        return zCoord;
    }

    public abstract int getBlockTexture(int side);

    public boolean isPoweringTo(int side) {
        return false;
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase entityliving) {
    }

    /** The player's click on the block opens the screen. */
    public boolean blockActivated(EntityPlayer player) {
        return openGui(player);
    }

    protected abstract boolean openGui(EntityPlayer player);

    /** mod id, 2 (utility packets), x, y, z, utility id, then the tile's own data. */
    public static Packet getTileEntityPacket(TileUtilityItem tile, int... data) {
        Packet230ModLoader packet = new Packet230ModLoader();
        packet.modId = "ModLoaderMP".hashCode();
        packet.packetType = 1;
        packet.dataInt = new int[6 + data.length];
        packet.dataInt[0] = mod_RailcraftCore.instance.getId();
        packet.dataInt[1] = 2;
        packet.dataInt[2] = tile.xCoord;
        packet.dataInt[3] = tile.yCoord;
        packet.dataInt[4] = tile.zCoord;
        packet.dataInt[5] = tile.type.getId();
        System.arraycopy(data, 0, packet.dataInt, 6, data.length);
        return packet;
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        super.readFromNBT(nbt);
        NBTTagList list = nbt.getTagList("Items");
        inv = new ItemStack[inv.length];
        for (int i = 0; i < list.tagCount(); i++) {
            NBTTagCompound tag = (NBTTagCompound) list.tagAt(i);
            int slot = tag.getByte("Slot") & 0xff;
            if (slot < inv.length)
                inv[slot] = ItemStack.loadItemStackFromNBT(tag);
        }
    }

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        super.writeToNBT(nbt);
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < inv.length; i++) {
            if (inv[i] != null) {
                NBTTagCompound tag = new NBTTagCompound();
                tag.setByte("Slot", (byte) i);
                inv[i].writeToNBT(tag);
                list.appendTag(tag);
            }
        }
        nbt.setTag("Items", list);
    }

    @Override
    public int getSizeInventory() {
        return inv.length;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return inv[slot];
    }

    @Override
    public ItemStack decrStackSize(int slot, int amount) {
        if (inv[slot] == null)
            return null;
        ItemStack taken = inv[slot].splitStack(Math.min(amount, inv[slot].a));
        if (inv[slot].a <= 0)
            inv[slot] = null;
        onInventoryChanged();
        return taken;
    }

    @Override
    public void setInventorySlotContents(int slot, ItemStack stack) {
        inv[slot] = stack;
        onInventoryChanged();
    }

    @Override
    public String getInvName() {
        return name;
    }

    @Override
    public int getInventoryStackLimit() {
        return 64;
    }

    @Override
    public boolean isUseableByPlayer(EntityPlayer player) {
        return true;
    }

    @Override
    public void openChest() {
    }

    @Override
    public void closeChest() {
    }
}
