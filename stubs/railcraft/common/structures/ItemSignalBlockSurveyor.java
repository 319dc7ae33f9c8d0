// Stand-in for the mod's signal block surveyor tool.
package railcraft.common.structures;

import railcraft.common.ItemRC;

public class ItemSignalBlockSurveyor extends ItemRC {

    public ItemSignalBlockSurveyor(int id) {
        super(id);
        a("signalBlockSurveyor");
    }
}
