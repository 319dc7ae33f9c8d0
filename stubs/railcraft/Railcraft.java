// Stand-in for the mod's glue to the game: the world and its entities, host or client, and the
// registrations (entities, names, screens, packets) the modules hand to the mod loaders.
package railcraft;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import railcraft.common.RailcraftInstallationException;
import railcraft.common.structures.EnumStructure;
import railcraft.common.utility.EnumUtility;
import unnamed.ModLoader;
import unnamed.ModLoaderMp;
import unnamed.Packet230ModLoader;
import unnamed.mod_RailcraftCore;
import unnamed.ms;
import unnamed.vq;

public class Railcraft {

    private static final Map<Integer, String> netIds = new HashMap<Integer, String>();

    public static String getVersion() {
        return mod_RailcraftCore.getRailcraftVersion();
    }

    public static vq getWorld() {
        return ModLoader.getMinecraftInstance().f;
    }

    /** The entity of the world with this entity id, or null. */
    public static ms getEntity(vq world, int id) {
        for (Object entity : world.loadedEntityList) {
            if (((ms) entity).f == id)
                return (ms) entity;
        }
        return null;
    }

    /** The game is the host when its world is its own, not a server's copy. */
    public static boolean gameIsHost() {
        vq world = getWorld();
        return world == null || !world.isRemote;
    }

    public static boolean gameIsNotHost() {
        return !gameIsHost();
    }

    /** The mod loader's own settings file of a mod is dropped: this mod keeps its settings itself. */
    public static void deleteModLoaderConfig(Class mod) {
        new File(Minecraft.getMinecraftDir(), "config/" + mod.getSimpleName() + ".cfg").delete();
    }

    /** A net id serves one entity only, and fits the spawn packet's byte. */
    public static void verifyNetEntityHandlerId(String tag, int netId) {
        String owner = netIds.get(netId);
        if (netId <= 0 || netId > 255 || (owner != null && !owner.equals(tag)))
            throw new RailcraftInstallationException(tag + ": net id " + netId + " is " + (owner == null ? "out of range" : "taken by " + owner));
        netIds.put(netId, tag);
    }

    public static void registerEntity(Class entity, String name, int entityId, int netId) {
        ModLoader.RegisterEntityID(entity, name, entityId);
        ModLoaderMp.RegisterNetClientHandlerEntity(entity, netId);
    }

    public static void addName(Object thing, String name) {
        ModLoader.AddName(thing, name);
    }

    public static void registerGui(int id) {
        ModLoaderMp.RegisterGUI(mod_RailcraftCore.instance, id);
    }

    /** Items are drawn by the game as plain icons: nothing to hand on. */
    public static void registerUtilityRenderer(EnumUtility utility) {
    }

    public static void registerStructureRenderer(EnumStructure structure) {
    }

    public static void sendPacket(Packet230ModLoader packet) {
        ModLoaderMp.SendPacket(mod_RailcraftCore.instance, packet);
    }
}
