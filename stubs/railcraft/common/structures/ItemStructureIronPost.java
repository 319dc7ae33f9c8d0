// Stand-in for the mod's metal post item: damage 0 is the plain post, 1 to 16 the dyed posts,
// named after the dye colours in dye damage order.
package railcraft.common.structures;

import railcraft.common.ItemRC;

public class ItemStructureIronPost extends ItemRC {

    public static final String[] color = {"", "Black", "Red", "Green", "Brown", "Blue", "Purple", "Cyan", "Light Gray",
        "Gray", "Pink", "Lime", "Yellow", "Light Blue", "Magenta", "Orange", "White"};

    public ItemStructureIronPost(int id) {
        super(id);
        a(true);
        a("structureIronPost");
    }
}
