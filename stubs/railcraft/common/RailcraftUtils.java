// Stand-in for the mod's helpers: carts and inventories around a block, moving items one at a
// time, the liquid of a bucket and the side a placed block faces.
package railcraft.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.Block;
import unnamed.EntityLivingBase;
import unnamed.EntityMinecart;
import unnamed.IInventory;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.TileEntity;
import unnamed.World;

public class RailcraftUtils {

    private static final Random rand = new Random();
    /** x, y, z steps of the sides 0 to 5. */
    private static final int[][] SIDE = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

    public static Random getRand() {
        return rand;
    }

    public static int getOppositeSide(int side) {
        return side ^ 1;
    }

    public static int getBlockIdOnSide(World world, int x, int y, int z, int side) {
        return world.getBlockId(x + SIDE[side][0], y + SIDE[side][1], z + SIDE[side][2]);
    }

    /** Carts of the given class (any when null; subclasses too when asked) in the block at x, y, z. */
    public static List<EntityMinecart> getMinecartsAt(World world, int x, int y, int z, Class type, boolean subclasses) {
        List<EntityMinecart> carts = new ArrayList<EntityMinecart>();
        for (Object o : world.loadedEntityList) {
            if (o instanceof EntityMinecart) {
                EntityMinecart cart = (EntityMinecart) o;
                boolean kind = type == null || (subclasses ? type.isInstance(cart) : type == cart.getClass());
                if (kind && Math.floor(cart.posX) == x && Math.floor(cart.posY) == y && Math.floor(cart.posZ) == z)
                    carts.add(cart);
            }
        }
        return carts;
    }

    public static boolean isMinecartAt(World world, int x, int y, int z, Class type, boolean subclasses) {
        return !getMinecartsAt(world, x, y, z, type, subclasses).isEmpty();
    }

    public static EntityMinecart getMinecartOnSide(World world, int x, int y, int z, int side) {
        List<EntityMinecart> carts = getMinecartsAt(world, x + SIDE[side][0], y + SIDE[side][1], z + SIDE[side][2], null, true);
        return carts.isEmpty() ? null : carts.get(0);
    }

    public static List getMinecartsOnAllSides(World world, int x, int y, int z) {
        List carts = new ArrayList();
        for (int[] s : SIDE)
            carts.addAll(getMinecartsAt(world, x + s[0], y + s[1], z + s[2], null, true));
        return carts;
    }

    public static List getAdjacentInventories(World world, int x, int y, int z) {
        List inventories = new ArrayList();
        for (int[] s : SIDE) {
            TileEntity tile = world.getBlockTileEntity(x + s[0], y + s[1], z + s[2]);
            if (tile instanceof IInventory)
                inventories.add(tile);
        }
        return inventories;
    }

    /** Moves one item of the first stack of source that fits into dest (same kind first, then an empty slot). */
    public static boolean moveOneItem(IInventory source, IInventory dest) {
        for (int i = 0; i < source.getSizeInventory(); i++) {
            ItemStack stack = source.getStackInSlot(i);
            if (stack == null || stack.a <= 0)
                continue;
            int slot = -1;
            for (int j = 0; j < dest.getSizeInventory() && slot < 0; j++) {
                ItemStack there = dest.getStackInSlot(j);
                if (there != null && there.itemID == stack.itemID && there.getItemDamage() == stack.getItemDamage()
                        && there.a < Math.min(dest.getInventoryStackLimit(), there.getMaxStackSize()))
                    slot = j;
            }
            for (int j = 0; j < dest.getSizeInventory() && slot < 0; j++) {
                if (dest.getStackInSlot(j) == null)
                    slot = j;
            }
            if (slot < 0)
                continue;
            ItemStack one = source.decrStackSize(i, 1);
            ItemStack there = dest.getStackInSlot(slot);
            if (there == null)
                dest.setInventorySlotContents(slot, one);
            else {
                there.a++;
                dest.setInventorySlotContents(slot, there);
            }
            return true;
        }
        return false;
    }

    public static boolean isInventoryEmpty(IInventory inv) {
        for (int i = 0; i < inv.getSizeInventory(); i++) {
            if (inv.getStackInSlot(i) != null)
                return false;
        }
        return true;
    }

    public static boolean isInventoryFull(IInventory inv) {
        for (int i = 0; i < inv.getSizeInventory(); i++) {
            ItemStack stack = inv.getStackInSlot(i);
            if (stack == null || stack.a < Math.min(inv.getInventoryStackLimit(), stack.getMaxStackSize()))
                return false;
        }
        return true;
    }

    /** The liquid block id a full bucket holds, 0 for anything else. */
    public static int getLiquidForBucket(ItemStack stack) {
        if (stack.itemID == Item.bucketWater.shiftedIndex)
            return Block.waterStill.blockID;
        if (stack.itemID == Item.bucketLava.shiftedIndex)
            return Block.lavaStill.blockID;
        return 0;
    }

    /** The side toward the placer, from the way he faces (the entity's u, in degrees). */
    public static EnumDirection getDirectionPlaced(World world, int x, int y, int z, EntityLivingBase entity) {
        int quarter = (int) Math.floor(entity.u * 4.0F / 360.0F + 0.5D) & 3;
        return new EnumDirection[]{EnumDirection.NORTH, EnumDirection.EAST, EnumDirection.SOUTH, EnumDirection.WEST}[quarter];
    }

    /** The stand-in game moves no carts, so there are no cart hooks to add. */
    public static void registerMinecartHooks() {
    }

    public static void registerMinecartCollisionHandler() {
    }
}
