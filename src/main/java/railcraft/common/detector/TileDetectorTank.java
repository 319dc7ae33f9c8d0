/*
 * Tank carts next to this detector are tested against a one-slot filter. getBucketLiquidId turns
 * the slot's contents into a filter id, and testForCarts compares each adjacent EntityCartTank
 * with that id and with its liquid quantity. The slot is saved to and restored from an "Items" tag
 * list, and the slot methods read, split and replace it, capping stored values at 64.
 * getDescriptionPacket sends position, direction and powered state, and the static
 * handleTileEntityPacket builds a new tile from received int data.
 */
package railcraft.common.detector;

import java.util.Iterator;
import java.util.List;

import railcraft.GUILauncher;
import railcraft.Railcraft;
import railcraft.common.RailcraftUtils;
import railcraft.common.carts.EntityCartTank;

import unnamed.Packet230ModLoader;
import unnamed.abx;
import unnamed.ajl;
import unnamed.ic;
import unnamed.mod_RailcraftCore;
import unnamed.mu;
import unnamed.vq;
import unnamed.ww;
import unnamed.xb;
import unnamed.yq;
import unnamed.zu;

public class TileDetectorTank extends TileDetector implements ic {

    /**
     * One slot. Reading NBT rebuilds the array with a() entries, and a() is evaluated against the
     * old array, so the length stays 1.
     */
    private yq[] contents = new yq[1];

    // -1 for an empty bucket, 0 for no filter, otherwise the liquid id of the bucket
    public int getBucketLiquidId() {
        if (contents[0] != null) {
            if (contents[0].c == ww.aw.bO) {
                return -1;
            } else {
                return RailcraftUtils.getLiquidForBucket(contents[0]);
            }
        }
        return 0;
    }

    @Override
    public boolean testForCarts() {

        List carts = RailcraftUtils.getMinecartsOnAllSides(i, j, k, l);
        for (Iterator it = carts.iterator(); it.hasNext();) {
            ajl cart = (ajl) it.next();
            if (cart instanceof EntityCartTank) {
                EntityCartTank tankCart = (EntityCartTank) cart;
                // Example: filter 0 accepts any tank cart. Filter 5 accepts a cart with liquid id
                // 5 only while its quantity is above 0. Filter -1 accepts any cart with quantity 0
                // or less, whatever its liquid id. Carts of other types never count, and the first
                // match returns true.
                if (getBucketLiquidId() == 0) {
                    return true;
                } else if (getBucketLiquidId() == tankCart.getLiquidId() && tankCart.getLiquidQuantity() > 0) {
                    return true;
                } else if (getBucketLiquidId() == -1 && tankCart.getLiquidQuantity() <= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean blockActivated(xb player) {
        // The GUI opens only on the host, but true is returned on every side.
        if (Railcraft.gameIsHost()) {
            GUILauncher.openTankDetectorGUI(player, this);
        }
        return true;
    }

    @Override
    public void b(abx nbttagcompound) {
        super.b(nbttagcompound);

        mu nbttaglist = new mu();
        // Only filled slots are written, each carrying its index as a byte, so empty slots leave
        // no entry in the list.
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] != null) {
                abx slotTag = new abx();
                slotTag.a("Slot", (byte) i);
                contents[i].b(slotTag);
                nbttaglist.a(slotTag);
            }
        }
        nbttagcompound.a("Items", nbttaglist);
    }

    @Override
    public void a(abx nbttagcompound) {
        super.a(nbttagcompound);

        mu nbttaglist = nbttagcompound.m("Items");
        contents = new yq[this.a()];
        for (int i = 0; i < nbttaglist.d(); i++) {
            abx slotTag = (abx) nbttaglist.a(i);
            // Masking with 0xff reads the byte back as 0 to 255. Entries outside the array are
            // dropped instead of throwing.
            int slot = slotTag.d("Slot") & 0xff;
            if (slot >= 0 && slot < contents.length) {
                contents[slot] = yq.a(slotTag);
            }
        }
    }

    @Override
    public String c() {
        return "Detector - Tank";
    }

    @Override
    public boolean a_(xb entityplayer) {
        return true;
    }

    @Override
    public void e() {
    }

    @Override
    public void D_() {
    }

    @Override
    public int a() {
        return contents.length;
    }

    @Override
    public yq a(int slot, int amount) {
        if (contents[slot] != null) {
            // If the stored a is at most amount, the stored object itself is returned and the slot
            // is emptied. Otherwise a(amount) produces the returned part, and the slot is emptied
            // only if a then reads 0. Example: a of 10 with amount 16 hands over the whole object,
            // while with amount 4 it returns the result of a(4).
            if (contents[slot].a <= amount) {
                yq itemstack = contents[slot];
                contents[slot] = null;
                C_();
                return itemstack;
            }
            yq split = contents[slot].a(amount);
            if (contents[slot].a == 0) {
                contents[slot] = null;
            }
            C_();
            return split;
        } else {
            return null;
        }
    }

    @Override
    public int d() {
        return 64;
    }

    @Override
    public yq f_(int slot) {
        return contents[slot];
    }

    @Override
    public void a(int slot, yq itemstack) {
        contents[slot] = itemstack;
        // A value above d(), which is 64, is clamped on the passed object, and that same object is
        // the one now stored.
        if (itemstack != null && itemstack.a > d()) {
            itemstack.a = d();
        }
        C_();
    }


    @Override
    public zu getDescriptionPacket() {
        Packet230ModLoader packet = new Packet230ModLoader();
        packet.modId = "ModLoaderMP".hashCode();
        packet.packetType = 1;
        packet.m = true;
        // handleTileEntityPacket reads direction from intData[0] and powered from intData[1].
        // Keep both sides in step if this layout changes.
        packet.dataInt = new int[7];
        packet.dataInt[0] = mod_RailcraftCore.instance.getId();
        packet.dataInt[1] = 6;
        packet.dataInt[2] = j;
        packet.dataInt[3] = k;
        packet.dataInt[4] = l;
        packet.dataInt[5] = direction;
        packet.dataInt[6] = powered ? 1 : 0;

        return packet;
    }

    public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] intData, float[] floatData, String[] stringData) {
        // A new tile is built and passed to world.a rather than an existing one being updated. Any
        // non-zero second int means powered, and needsUpdate is cleared before the tile is placed.
        TileDetectorTank tile = new TileDetectorTank();
        tile.direction = intData[0];
        tile.powered = (intData[1] != 0);
        tile.needsUpdate = false;

        world.a(x, y, z, tile);
        world.j(x, y, z);
    }
}
