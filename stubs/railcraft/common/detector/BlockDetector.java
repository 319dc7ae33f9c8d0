// Stand-in for the mod's detector block: the detector kind is the block metadata.
package railcraft.common.detector;

import railcraft.common.BlockRailcraft;

public class BlockDetector extends BlockRailcraft {

    public enum Detector {

        ANY, EMPTY, MOB, POWERED, PLAYER, EXPLOSIVE, ANIMAL, TANK, ADVANCED, STORAGE, GROWTH;

        public int getMeta() {
            return ordinal();
        }
    }

    public BlockDetector(int id) {
        super(id, 0);
    }
}
