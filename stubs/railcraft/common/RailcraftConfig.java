// Stand-in for the mod's settings: ids, loot chances and flags read from config/railcraft.cfg in
// the game folder. A key the file lacks takes its default; a missing file is written with all
// defaults. An id of 0 or less turns that thing off.
package railcraft.common;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import railcraft.common.rails.EnumRail;
import railcraft.common.structures.EnumStructure;

public class RailcraftConfig {

    private static final Properties defaults = new Properties();
    private static Properties settings;
    private static File loadedFrom;

    static {
        put(205, "block.detector", "block.utility", "block.rail.advanced", "block.rail.elevator", "block.structure");
        put(7300, "utility.loader.item", "utility.loader.item.advanced", "utility.unloader.item", "utility.unloader.item.advanced",
                "utility.minecart.dispenser", "utility.feed.station", "utility.loader.liquid", "utility.unloader.liquid",
                "utility.coke.oven", "utility.rolling.machine", "utility.loader.energy", "utility.unloader.energy");
        put(7320, "item.cart.bore", "cart.bore.head.diamond", "cart.bore.head.iron", "item.cart.tank", "item.cart.tnt");
        put(7330, "item.lamp", "item.circuit.controller", "item.circuit.receiver", "item.surveyor", "item.signal.tuner", "tool.crowbar");
        put(7340, "part.rail.standard", "part.rail.gold", "part.rail.laminate", "part.railbed.wood", "part.tie.wood",
                "part.tie.stone", "part.rebar", "part.creosote", "part.coal.coke");
        for (EnumRail rail : EnumRail.values())
            put(7360 + rail.ordinal(), rail.getRailTag());
        for (EnumStructure structure : EnumStructure.values())
            put(7390 + structure.ordinal(), structure.getStructureTag());
        put(180, "entity.cart.chest", "entity.cart.steam", "entity.cart.tnt", "entity.cart.tank", "entity.cart.bore", "entity.cart.energy");
        put(200, "net.entity.cart.chest", "net.entity.cart.steam", "net.entity.cart.tnt", "net.entity.cart.tank",
                "net.entity.cart.bore", "net.entity.cart.energy");
        put(150, "net.gui.utility.unloader.liquid", "net.gui.utility.loader.energy", "net.gui.utility.unloader.energy",
                "net.gui.detector.tank", "net.gui.utility.minecart.dispenser", "net.gui.utility.feed.station", "net.gui.cart.bore",
                "net.gui.cart.energy", "net.gui.utility.coke.oven", "net.gui.utility.rolling.machine");
        defaults.setProperty("loot.cart.basic", "6");
        defaults.setProperty("loot.cart.chest", "4");
        defaults.setProperty("loot.cart.tnt", "3");
        defaults.setProperty("loot.rail", "20");
        defaults.setProperty("cart.stack.size", "3");
        defaults.setProperty("recipes.old", "false");
        defaults.setProperty("recipes.dictionary", "true");
        defaults.setProperty("carts.collision.handler", "true");
    }

    private static void put(int first, String... keys) {
        for (int i = 0; i < keys.length; i++)
            defaults.setProperty(keys[i], Integer.toString(first + i));
    }

    /** Reads the file of the current game folder (again when the folder changed). */
    private static synchronized String get(String key) {
        File file = new File(Minecraft.getMinecraftDir(), "config/railcraft.cfg");
        if (!file.equals(loadedFrom)) {
            settings = new Properties(defaults);
            try {
                if (file.exists()) {
                    FileReader in = new FileReader(file);
                    settings.load(in);
                    in.close();
                } else {
                    file.getParentFile().mkdirs();
                    FileWriter out = new FileWriter(file);
                    defaults.store(out, "Ids of 0 or less turn that thing off");
                    out.close();
                }
            } catch (IOException e) {
                throw new RuntimeException("Cannot read " + file, e);
            }
            loadedFrom = file;
        }
        String value = settings.getProperty(key);
        if (value == null)
            throw new IllegalArgumentException("No setting " + key);
        return value.trim();
    }

    private static int getInt(String key) {
        return Integer.parseInt(get(key));
    }

    public static int getBlockId(String tag) {
        return getInt(tag);
    }

    public static int getItemId(String tag) {
        return getInt(tag);
    }

    public static int getEntityId(String tag) {
        return getInt(tag);
    }

    public static int getEntityNetId(String tag) {
        return getInt(tag);
    }

    public static int getGuiId(String tag) {
        return getInt(tag);
    }

    public static int getLootChance(String tag) {
        return getInt("loot." + tag);
    }

    public static int getMinecartStackSize() {
        return getInt("cart.stack.size");
    }

    public static boolean useOldRecipes() {
        return Boolean.parseBoolean(get("recipes.old"));
    }

    public static boolean defineDictionaryRecipes() {
        return Boolean.parseBoolean(get("recipes.dictionary"));
    }

    public static boolean useCollisionHandler() {
        return Boolean.parseBoolean(get("carts.collision.handler"));
    }
}
