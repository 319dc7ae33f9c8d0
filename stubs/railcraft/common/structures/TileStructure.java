// Stand-in for the mod's structure tile: which structure stands on the shared structure block.
package railcraft.common.structures;

import unnamed.kf;

public class TileStructure extends kf {

    public EnumStructure structure;
}
