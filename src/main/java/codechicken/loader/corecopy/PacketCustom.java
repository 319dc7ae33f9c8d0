package codechicken.loader.corecopy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;

import unnamed.Packet;
import unnamed.nh;

/**
 * A game packet carrying a type number and data that is written and then read back in the same
 * order. Received packets go to the handler assigned to their packet class and type.
 * On the wire: the type as an unsigned short, the data length as an int, then the data.
 */
public abstract class PacketCustom extends Packet
{
	/** Packet class to its handlers by type. */
	private static final HashMap<Class, HashMap<Integer, ICustomPacketHandler>> handlers = new HashMap<Class, HashMap<Integer, ICustomPacketHandler>>();

	private int type;
	private ByteArrayOutputStream bytes;
	private DataOutputStream out;
	private DataInputStream in;

	/** For a packet about to be read from the connection. */
	public PacketCustom()
	{
	}

	/** For a packet about to be written to. */
	public PacketCustom(int type)
	{
		this.type = type;
		bytes = new ByteArrayOutputStream();
		out = new DataOutputStream(bytes);
	}

	public abstract int getPacketID();

	public int getType()
	{
		return type;
	}

	/** Makes received packets of this class with a type from first to last go to handler. */
	public void assignHandler(int first, int last, ICustomPacketHandler handler)
	{
		HashMap<Integer, ICustomPacketHandler> map = handlers.get(getClass());
		if(map == null)
			handlers.put(getClass(), map = new HashMap<Integer, ICustomPacketHandler>());
		for(int i = first; i <= last; i++)
			map.put(i, handler);
	}

	public PacketCustom writeInt(int i)
	{
		try{ out.writeInt(i); }catch(IOException e){ throw new RuntimeException(e); }
		return this;
	}

	public PacketCustom writeLong(long l)
	{
		try{ out.writeLong(l); }catch(IOException e){ throw new RuntimeException(e); }
		return this;
	}

	public PacketCustom writeString(String s)
	{
		try{ out.writeUTF(s); }catch(IOException e){ throw new RuntimeException(e); }
		return this;
	}

	/** Writes the length, then the bytes. */
	public PacketCustom writeByteArray(byte[] b)
	{
		try{ out.writeInt(b.length); out.write(b); }catch(IOException e){ throw new RuntimeException(e); }
		return this;
	}

	public int readInt()
	{
		try{ return in.readInt(); }catch(IOException e){ throw new RuntimeException(e); }
	}

	public long readLong()
	{
		try{ return in.readLong(); }catch(IOException e){ throw new RuntimeException(e); }
	}

	public String readString()
	{
		try{ return in.readUTF(); }catch(IOException e){ throw new RuntimeException(e); }
	}

	public byte[] readByteArray()
	{
		try
		{
			byte[] b = new byte[in.readInt()];
			in.readFully(b);
			return b;
		}
		catch(IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	@Override
	public void readPacketData(DataInputStream data) throws IOException
	{
		type = data.readUnsignedShort();
		byte[] b = new byte[data.readInt()];
		data.readFully(b);
		in = new DataInputStream(new ByteArrayInputStream(b));
	}

	@Override
	public void writePacketData(DataOutputStream data) throws IOException
	{
		data.writeShort(type);
		data.writeInt(bytes.size());
		bytes.writeTo(data);
	}

	/** Hands the packet to the handler of its class and type; a type without one is dropped. */
	@Override
	public void processPacket(nh netHandler)
	{
		HashMap<Integer, ICustomPacketHandler> map = handlers.get(getClass());
		ICustomPacketHandler handler = map == null ? null : map.get(type);
		if(handler != null)
			handler.handlePacket(this, netHandler);
	}
}
