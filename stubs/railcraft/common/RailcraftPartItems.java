// Stand-in for the mod's crafting parts: each part is an item made on first use under its
// configured id, handed out as stacks; with an id of 0 or less rebar is the iron ingot and other
// parts are missing (null).
package railcraft.common;

import java.util.HashMap;
import java.util.Map;

import unnamed.Item;
import unnamed.ItemStack;
import unnamed.ww;
import unnamed.yq;

public class RailcraftPartItems {

    private static final Map<String, ww> parts = new HashMap<String, ww>();

    private static yq part(String tag, int qty) {
        ww item = parts.get(tag);
        if (item == null) {
            int id = RailcraftConfig.getItemId(tag);
            if (id <= 0)
                return null;
            item = new ItemRC(id).a(tag);
            parts.put(tag, item);
        }
        return new yq(item, qty);
    }

    public static yq getRailStandard() {
        return getRailStandard(1);
    }

    public static yq getRailStandard(int qty) {
        return part("part.rail.standard", qty);
    }

    public static yq getRailGoldPlate() {
        return getRailGoldPlate(1);
    }

    public static yq getRailGoldPlate(int qty) {
        return part("part.rail.gold", qty);
    }

    public static yq getRailLaminate(int qty) {
        return part("part.rail.laminate", qty);
    }

    public static yq getRailbedWood() {
        return part("part.railbed.wood", 1);
    }

    public static yq getTieWood() {
        return part("part.tie.wood", 1);
    }

    public static yq getTieStone() {
        return part("part.tie.stone", 1);
    }

    public static yq getCreosoteOil() {
        return part("part.creosote", 1);
    }

    public static yq getRebar() {
        return getRebar(1);
    }

    public static yq getRebar(int qty) {
        yq rebar = part("part.rebar", qty);
        return rebar != null ? rebar : new yq(Item.ingotIron, qty);
    }

    public static Object[] getRailStandardRecipe() {
        return new Object[]{"I I", "I I", "I I", 'I', Item.ingotIron};
    }

    public static Object[] getRailGoldPlateRecipe() {
        return new Object[]{"IGI", "IGI", "IGI", 'I', Item.ingotIron, 'G', Item.ingotGold};
    }

    public static Object[] getRailLaminateRecipe() {
        return new Object[]{"III", "   ", "III", 'I', Item.ingotIron};
    }

    public static Object[] getRebarRecipe(ItemStack ingot) {
        return new Object[]{"  I", " I ", "I  ", 'I', ingot};
    }
}
