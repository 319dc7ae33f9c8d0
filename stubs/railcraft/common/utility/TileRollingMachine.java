// Stand-in for the mod's rolling machine tile; the screen that shows it reads nothing from it.
package railcraft.common.utility;

import unnamed.kf;

public class TileRollingMachine extends kf {
}
