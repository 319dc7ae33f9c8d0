// Stand-in for the mod's tunnel bore screen: its title over the plain body.
package railcraft.gui;

import railcraft.common.carts.EntityTunnelBore;
import unnamed.yn;

public class GuiTunnelBore extends GuiRailcraft {

    public GuiTunnelBore(yn inv, EntityTunnelBore target) {
        super("Tunnel Bore");
    }
}
