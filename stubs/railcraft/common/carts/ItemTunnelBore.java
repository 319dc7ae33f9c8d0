// Stand-in for the mod's tunnel bore item.
package railcraft.common.carts;

import railcraft.common.ItemRC;

public class ItemTunnelBore extends ItemRC {

    public ItemTunnelBore(int id) {
        super(id);
        a("cartTunnelBore");
    }
}
