// Stand-in for the mod's bore ore handler: blocks registered under an ore name are ones the tunnel
// bore mines.
package railcraft.common;

import forge.IOreHandler;
import railcraft.common.carts.EntityTunnelBore;
import unnamed.ItemStack;

public class BoreOreHandler implements IOreHandler {

    @Override
    public void registerOre(String name, ItemStack ore) {
        if (name.startsWith("ore") && ore.c < 4096)
            EntityTunnelBore.mineable.add(ore.c);
    }
}
