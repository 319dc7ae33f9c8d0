// Stand-in for the mod's energy unloader screen: its title over the plain body.
package railcraft.gui;

import railcraft.common.utility.TileEnergyUnloader;
import unnamed.yn;

public class GuiUnloaderEnergy extends GuiRailcraft {

    public GuiUnloaderEnergy(yn inv, TileEnergyUnloader target) {
        super("Energy Unloader");
    }
}
