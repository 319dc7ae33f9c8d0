// Stand-in for the mod's rolling machine screen: its title over the plain body.
package railcraft.gui;

import railcraft.common.utility.TileRollingMachine;
import unnamed.yn;

public class GuiRollingMachine extends GuiRailcraft {

    public GuiRollingMachine(yn inv, TileRollingMachine target) {
        super("Rolling Machine");
    }
}
