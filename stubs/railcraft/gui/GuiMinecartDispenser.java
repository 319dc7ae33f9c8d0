// Stand-in for the mod's cart dispenser screen: its title over the plain body.
package railcraft.gui;

import railcraft.common.utility.TileMinecartDispenser;
import unnamed.yn;

public class GuiMinecartDispenser extends GuiRailcraft {

    public GuiMinecartDispenser(yn inv, TileMinecartDispenser target) {
        super("Cart Dispenser");
    }
}
