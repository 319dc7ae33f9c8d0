// Stand-in for the game's network packet base: every packet kind is mapped to an id number, and a
// packet goes over the connection as its id byte followed by its own data.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class Packet
{
	private static final Map<Integer, Class> idToClass = new HashMap<Integer, Class>();
	private static final Map<Class, Integer> classToId = new HashMap<Class, Integer>();
	private static final Set<Integer> clientIds = new HashSet<Integer>();
	private static final Set<Integer> serverIds = new HashSet<Integer>();

	/** Maps an id to a packet class; the flags say whether a client and/or a server may receive it. */
	public static void addIdClassMapping(int id, boolean client, boolean server, Class packetClass)
	{
		idToClass.put(id, packetClass);
		classToId.put(packetClass, id);
		if(client)
			clientIds.add(id);
		if(server)
			serverIds.add(id);
	}

	public static Packet getNewPacket(int id)
	{
		Class packetClass = idToClass.get(id);
		if(packetClass == null)
			return null;
		try
		{
			return (Packet)packetClass.newInstance();
		}
		catch(Exception e)
		{
			throw new RuntimeException("Could not create packet " + id, e);
		}
	}

	public final int getPacketId()
	{
		return classToId.get(getClass());
	}

	/** Reads one packet framed by its id; null at the end of the stream. */
	public static Packet readPacket(DataInputStream in, boolean isServer) throws IOException
	{
		int id = in.read();
		if(id == -1)
			return null;
		if(!(isServer ? serverIds : clientIds).contains(id))
			throw new IOException("Bad packet id " + id);
		Packet packet = getNewPacket(id);
		if(packet == null)
			throw new IOException("Bad packet id " + id);
		packet.readPacketData(in);
		return packet;
	}

	public static void writePacket(Packet packet, DataOutputStream out) throws IOException
	{
		out.write(packet.getPacketId());
		packet.writePacketData(out);
	}

	public abstract void readPacketData(DataInputStream in) throws IOException;

	public abstract void writePacketData(DataOutputStream out) throws IOException;

	public abstract void processPacket(nh handler);

	static
	{
		addIdClassMapping(1, true, true, Packet1Login.class);
		addIdClassMapping(255, true, true, Packet255KickDisconnect.class);
	}
}
