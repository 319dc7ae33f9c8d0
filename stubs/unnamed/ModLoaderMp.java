// Stand-in for the game's multiplayer mod loader: GUI ids and net entity ids registered by mods,
// the mod packets sent (kept, oldest first) and the ones received, handed to their mod.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ModLoaderMp
{
	private static final Map<Integer, BaseModMp> guis = new HashMap<Integer, BaseModMp>();
	private static final Map<Integer, Class> netEntities = new HashMap<Integer, Class>();
	/** The mod packets sent, oldest first. */
	public static final List<Packet230ModLoader> sentPackets = new ArrayList<Packet230ModLoader>();

	/** A GUI id already taken by another mod is refused. */
	public static void RegisterGUI(BaseModMp mod, int id)
	{
		if(guis.containsKey(id) && guis.get(id) != mod)
			throw new IllegalArgumentException("GUI id " + id + " is already taken by " + guis.get(id));
		guis.put(id, mod);
	}

	public static BaseModMp getGUIMod(int id)
	{
		return guis.get(id);
	}

	/** Opens the screen the id's mod gives for it; the screen, or null when there is none. */
	public static ug HandleGUI(int id)
	{
		BaseModMp mod = guis.get(id);
		ug screen = mod == null ? null : mod.HandleGUI(id);
		if(screen != null)
			ModLoader.OpenGUI(ModLoader.getMinecraftInstance().h, screen);
		return screen;
	}

	/** A net entity id already taken by another class is refused. */
	public static void RegisterNetClientHandlerEntity(Class entityClass, int netId)
	{
		if(netEntities.containsKey(netId) && netEntities.get(netId) != entityClass)
			throw new IllegalArgumentException("Net entity id " + netId + " is already taken by " + netEntities.get(netId));
		netEntities.put(netId, entityClass);
	}

	public static Class getNetClientHandlerEntity(int netId)
	{
		return netEntities.get(netId);
	}

	public static void SendPacket(BaseModMp mod, Packet230ModLoader packet)
	{
		packet.modId = mod.getId();
		sentPackets.add(packet);
		System.out.println("packet " + packet.packetType + " sent for " + mod.getName());
	}

	/**
	 * A received mod packet. One of the loader's own of type 1 carries a tile entity: mod id,
	 * packet id, x, y, z, then the ints for the tile; it goes to that mod's HandleTileEntityPacket.
	 * Any other goes to the HandlePacket of the mod with its id.
	 */
	public static void HandleAllPackets(Packet230ModLoader packet)
	{
		if(packet.modId == "ModLoaderMP".hashCode() && packet.packetType == 1)
		{
			int[] data = packet.dataInt;
			int[] ints = new int[data.length - 5];
			System.arraycopy(data, 5, ints, 0, ints.length);
			BaseModMp mod = byId(data[0]);
			if(mod != null)
				mod.HandleTileEntityPacket(data[1], data[2], data[3], data[4], ints, packet.dataFloat, packet.dataString);
			return;
		}
		BaseModMp mod = byId(packet.modId);
		if(mod != null)
			mod.HandlePacket(packet);
	}

	private static BaseModMp byId(int id)
	{
		for(Object mod : ModLoader.getLoadedMods())
			if(((BaseModMp)mod).getId() == id)
				return (BaseModMp)mod;
		return null;
	}
}
