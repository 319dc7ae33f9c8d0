// Stand-in for the mod's signal tuner tool.
package railcraft.common.structures;

import railcraft.common.ItemRC;

public class ItemSignalTuner extends ItemRC {

    public ItemSignalTuner(int id) {
        super(id);
        a("signalTuner");
    }
}
