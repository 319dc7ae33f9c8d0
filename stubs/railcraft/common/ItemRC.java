// Stand-in for the mod's plain item: an item under a configured id.
package railcraft.common;

import unnamed.ww;

public class ItemRC extends ww {

    public ItemRC(int id) {
        super(id);
    }
}
