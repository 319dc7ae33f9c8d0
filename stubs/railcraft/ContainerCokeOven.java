// Stand-in for the mod's coke oven container: the oven screen shows the player's slots only.
package railcraft;

import railcraft.common.utility.TileCokeOven;
import unnamed.cx;
import unnamed.xb;
import unnamed.yn;

public class ContainerCokeOven extends cx {

    public ContainerCokeOven(yn inv, TileCokeOven oven) {
    }

    @Override
    public boolean b(xb player) {
        return true;
    }
}
