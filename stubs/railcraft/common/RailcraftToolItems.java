// Stand-in for the mod's tools and coal coke: items made once under their configured ids; an id
// of 0 or less leaves them out.
package railcraft.common;

import unnamed.ItemStack;
import unnamed.ww;
import unnamed.yq;

public class RailcraftToolItems {

    private static ww crowbar;
    private static ww coalCoke;

    private static ww make(String tag) {
        int id = RailcraftConfig.getItemId(tag);
        return id > 0 ? new ItemRC(id).a(tag) : null;
    }

    public static void registerCrowbar() {
        if (crowbar == null)
            crowbar = make("tool.crowbar");
    }

    public static void registerCoalCoke() {
        if (coalCoke == null)
            coalCoke = make("part.coal.coke");
    }

    public static boolean isCrowbar(ItemStack stack) {
        return crowbar != null && stack.c == crowbar.id;
    }

    public static yq getCoalCoke() {
        return coalCoke != null ? new yq(coalCoke) : null;
    }
}
