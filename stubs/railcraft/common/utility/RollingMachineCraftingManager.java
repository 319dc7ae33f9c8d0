// Stand-in for the mod's rolling machine recipe book: outputs with their recipe grids, in order.
package railcraft.common.utility;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemStack;

public class RollingMachineCraftingManager {

    private static final RollingMachineCraftingManager instance = new RollingMachineCraftingManager();
    private final List<Object[]> recipes = new ArrayList<Object[]>();

    public static RollingMachineCraftingManager getInstance() {
        return instance;
    }

    public void addRecipe(ItemStack output, Object... recipe) {
        recipes.add(new Object[]{output, recipe});
    }
}
