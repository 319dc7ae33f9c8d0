// Stand-in for the mod's energy device container: it holds no slots.
package railcraft.common;

import unnamed.cx;
import unnamed.xb;
import unnamed.yn;

public class ContainerEnergyDevice extends cx {

    public ContainerEnergyDevice(yn inv, IEnergyDevice device) {
    }

    @Override
    public boolean b(xb player) {
        return true;
    }
}
