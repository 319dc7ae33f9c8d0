// Stand-in for the mod's saved data: written to railcraft/data.properties in the game folder on
// each save, with the number of saves so far.
package railcraft.common;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import net.minecraft.client.Minecraft;

public class RailcraftSaveData {

    private static int saves;

    public static void saveData() {
        Properties data = new Properties();
        data.setProperty("saves", Integer.toString(++saves));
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
