// Stand-in for the mod's coke oven tile: its recipe book (input id and damage, -1 for any, to
// output, liquid and cook time) and the cooking state its screen draws as bars.
package railcraft.common.utility;

import java.util.HashMap;
import java.util.Map;

import unnamed.kf;
import unnamed.ItemStack;

public class TileCokeOven extends kf {

    private static final Map<String, Object[]> recipes = new HashMap<String, Object[]>();
    public static final int TANK_CAPACITY = 10000;
    /** Ticks cooked of the current item, out of cookTimeTotal; creosote in the tank. */
    public int cookTime;
    public int cookTimeTotal;
    public int creosote;

    public static void addOvenRecipe(int inputId, int inputDamage, ItemStack output, ItemStack liquid, int cookTime) {
        recipes.put(inputId + ":" + inputDamage, new Object[]{output, liquid, cookTime});
    }

    public static void addOvenRecipe(int inputId, ItemStack output, ItemStack liquid, int cookTime) {
        addOvenRecipe(inputId, -1, output, liquid, cookTime);
    }

    public static Object[] getRecipe(int inputId, int inputDamage) {
        Object[] recipe = recipes.get(inputId + ":" + inputDamage);
        return recipe != null ? recipe : recipes.get(inputId + ":-1");
    }

    public int getCookTime() {
        return cookTime;
    }

    public int getCookProgressScaled(int scale) {
        return cookTimeTotal > 0 ? cookTime * scale / cookTimeTotal : 0;
    }

    /** The part of the cook still to come, so the flame shrinks as the item cooks. */
    public int getBurnProgressScaled(int scale) {
        return cookTimeTotal > 0 ? (cookTimeTotal - cookTime) * scale / cookTimeTotal : 0;
    }

    public int getSecondaryCompletion() {
        return creosote;
    }

    public int getSecondaryProgressScaled(int scale) {
        return creosote * scale / TANK_CAPACITY;
    }
}
