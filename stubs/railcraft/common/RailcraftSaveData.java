// Stand-in for the mod's saved data: named values kept in memory and written to
// railcraft/data.properties in the game folder on each save.
package railcraft.common;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import net.minecraft.client.Minecraft;

public class RailcraftSaveData {

    private static final Properties data = new Properties();

    public static void set(String key, String value) {
        data.setProperty(key, value);
    }

    public static void saveData() {
        File file = new File(Minecraft.getMinecraftDir(), "railcraft/data.properties");
        file.getParentFile().mkdirs();
        try {
            FileWriter out = new FileWriter(file);
            data.store(out, null);
            out.close();
        } catch (IOException e) {
            throw new RuntimeException("Cannot save " + file, e);
        }
    }
}
