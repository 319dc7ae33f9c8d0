// Stand-in for the mod's fence: takes the game's fence slot; rails and posts may stand on it.
package railcraft.common.rails;

import unnamed.Material;
import unnamed.oe;

public class BlockFenceReplacement extends oe {

    public BlockFenceReplacement(int id, int texture) {
        super(id, texture, Material.wood);
    }
}
