// Stand-in for the mod's screen opener: shows a block's screen to the player on the host.
package railcraft;

import railcraft.common.detector.TileDetectorTank;
import railcraft.common.utility.IMinecartLoader;
import railcraft.gui.GuiDetectorTank;
import railcraft.gui.GuiLoader;
import unnamed.EntityPlayer;
import unnamed.ModLoader;
import unnamed.xb;

public class GUILauncher {

    public static void openTankDetectorGUI(xb player, TileDetectorTank tile) {
        ModLoader.OpenGUI(player, new GuiDetectorTank(player.ap, tile));
    }

    public static void openLoaderGUI(EntityPlayer player, String title, IMinecartLoader tile) {
        ModLoader.OpenGUI((xb) player, new GuiLoader(title, tile));
    }
}
