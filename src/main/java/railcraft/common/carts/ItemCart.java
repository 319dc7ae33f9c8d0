/*
 * Item form of one EnumCart kind: the constructor applies the configured stack size, the kind's
 * icon and name, and the use handler spawns that kind through makeCart.
 */
package railcraft.common.carts;

import forge.ITextureProvider;

import railcraft.Railcraft;
import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftUtils;

import unnamed.acy;
import unnamed.aeo;
import unnamed.vq;
import unnamed.xb;
import unnamed.yq;

public class ItemCart extends aeo implements ITextureProvider {

    private EnumCart cart;

    public ItemCart(int id, EnumCart cart) {
        super(id, 3);
        bP = RailcraftConfig.getMinecartStackSize();
        this.cart = cart;
        e(cart.icon);
        a(cart.internalName);
    }

    @Override
    public String getTextureFile() {
        return cart.spritesheet;
    }

    /**
     * Places this item's cart on the rail block that was clicked.
     */
    @Override
    public boolean a(yq itemstack, xb entityplayer, vq world, int x, int y, int z, int side) {
        int blockId = world.a(x, y, z);
        if (acy.e(blockId)) {

            // A cart is spawned only on the host and only if no cart already sits at the clicked
            // block.
            if (Railcraft.gameIsHost()) {
                if (!RailcraftUtils.isMinecartAt(world, x, y, z, null, true)) {
                    // Adding 0.5 centres the cart, so block x 10 spawns at 10.5.
                    world.a(cart.makeCart(world, x + 0.5F, y + 0.5F, z + 0.5F));
                }
            }

            // Runs whenever acy.e accepts the block, even if no cart was spawned.
            itemstack.a--;
            return true;
        }
        return false;
    }

    public EnumCart getCartType() {
        return cart;
    }
}
