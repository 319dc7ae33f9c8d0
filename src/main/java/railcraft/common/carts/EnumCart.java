/*
 * Catalogue of cart kinds: each constant holds an icon number, a sprite sheet path and an internal
 * name, and makeCart builds the matching cart entity at given coordinates. ItemCart reads all
 * three fields and calls makeCart when placing.
 */
package railcraft.common.carts;

import unnamed.ajl;
import unnamed.vq;

public enum EnumCart {

    /**
     * The first three constants use /gui/items.png and the rest the Railcraft sheet, so each icon
     * value pairs with its own spritesheet.
     */
    NORMAL(135, "/gui/items.png", "minecart"),
    CHEST(151, "/gui/items.png", "minecartChest"),
    STEAM(167, "/gui/items.png", "minecartFurnace"),
    TNT(24, "/textures/railcraft.png", "minecartTNT"),
    TANK(40, "/textures/railcraft.png", "minecartTank"),
    BATBOX(198, "/textures/railcraft.png", "minecartBatBox"),
    MFE(199, "/textures/railcraft.png", "minecartMFE"),
    MSFU(200, "/textures/railcraft.png", "minecartMSFU");
    public int icon;
    public String spritesheet;
    public String internalName;

    EnumCart(int icon, String spritesheet, String internalName) {
        this.icon = icon;
        this.spritesheet = spritesheet;
        this.internalName = internalName;
    }

    public ajl makeCart(vq world, double x, double y, double z) {
        if (this == CHEST) {
            return new EntityCartChest(world, x, y, z);
        }
        if (this == STEAM) {
            return new EntityCartSteam(world, x, y, z);
        }
        if (this == TNT) {
            return new EntityCartTNT(world, x, y, z);
        }
        if (this == TANK) {
            return new EntityCartTank(world, x, y, z);
        }
        if (this == BATBOX) {
            // BATBOX, MFE and MSFU share EntityCartEnergy and differ only in the value written to
            // field a: 0, 1 and 2.
            ajl cart = new EntityCartEnergy(world, x, y, z);
            cart.a = 0;
            return cart;
        }
        if (this == MFE) {
            ajl cart = new EntityCartEnergy(world, x, y, z);
            cart.a = 1;
            return cart;
        }
        if (this == MSFU) {
            ajl cart = new EntityCartEnergy(world, x, y, z);
            cart.a = 2;
            return cart;
        }
        // NORMAL, and any constant without a branch above, falls back to the base constructor with
        // 0 as last argument.
        return new ajl(world, x, y, z, 0);
    }
}
