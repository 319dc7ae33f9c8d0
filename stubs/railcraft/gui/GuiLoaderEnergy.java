// Stand-in for the mod's energy loader screen: its title over the plain body.
package railcraft.gui;

import railcraft.common.utility.TileEnergyLoader;
import unnamed.yn;

public class GuiLoaderEnergy extends GuiRailcraft {

    public GuiLoaderEnergy(yn inv, TileEnergyLoader target) {
        super("Energy Loader");
    }
}
