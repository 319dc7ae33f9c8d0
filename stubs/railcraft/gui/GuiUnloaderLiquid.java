// Stand-in for the mod's liquid unloader screen: its title over the plain body.
package railcraft.gui;

import railcraft.common.utility.TileLiquidUnloader;
import unnamed.yn;

public class GuiUnloaderLiquid extends GuiRailcraft {

    public GuiUnloaderLiquid(yn inv, TileLiquidUnloader target) {
        super("Liquid Unloader");
    }
}
