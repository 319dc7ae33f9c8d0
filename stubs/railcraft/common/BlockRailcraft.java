// Stand-in for the mod's blocks (detector, utility, rails, structures): a block under its
// configured id whose kind is its metadata, drawn with the render type it was given.
package railcraft.common;

import unnamed.Material;
import unnamed.oe;

public class BlockRailcraft extends oe {

    private final int renderType;

    public BlockRailcraft(int id, int renderType) {
        super(id, Material.iron);
        this.renderType = renderType;
    }

    @Override
    public int d() {
        return renderType;
    }
}
