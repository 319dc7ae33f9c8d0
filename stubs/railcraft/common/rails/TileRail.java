// Stand-in for the mod's rail tile: which kind of rail lies on the advanced rail block.
package railcraft.common.rails;

import unnamed.kf;

public class TileRail extends kf {

    public EnumRail rail;
}
