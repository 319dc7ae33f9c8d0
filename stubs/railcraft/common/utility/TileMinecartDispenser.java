// Stand-in for the mod's cart dispenser tile; the screen that shows it reads nothing from it.
package railcraft.common.utility;

import unnamed.kf;

public class TileMinecartDispenser extends kf {
}
