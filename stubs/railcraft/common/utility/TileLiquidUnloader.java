// Stand-in for the mod's liquid unloader tile; the screen that shows it reads nothing from it.
package railcraft.common.utility;

import unnamed.kf;

public class TileLiquidUnloader extends kf {
}
