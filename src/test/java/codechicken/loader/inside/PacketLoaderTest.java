/*
 * Checks that a PacketLoader written and read back through Packet keeps its type and payload, and
 * that processing hands only known types on.
 */
package codechicken.loader.inside;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

import unnamed.LoaderProxy;
import unnamed.Packet;

public class PacketLoaderTest
{
	/**
	 * The first byte written must be 253, and readPacket must turn that id back into a
	 * PacketLoader; LoaderProxy.loadPacket is called before the first use.
	 */
	static PacketLoader sendAndReceive(Packet packet) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Packet.writePacket(packet, new DataOutputStream(bytes));
		assertEquals(253, bytes.toByteArray()[0] & 0xFF);
		return (PacketLoader)Packet.readPacket(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())), false);
	}

	@Test
	public void keepsTypeAndDataAndDropsUnknownTypes() throws Exception
	{
		LoaderProxy.loadPacket();
		// The values are read back in the order they were written: string, long, byte array.
		PacketLoader packet = sendAndReceive(new PacketLoader(LoaderType.HashLog).writeString("mods/a.zip").writeLong(42).writeByteArray(new byte[]{1, 2, 3}));
		assertEquals(LoaderType.HashLog, packet.enumType());
		assertEquals("mods/a.zip", packet.readString());
		assertEquals(42, packet.readLong());
		assertArrayEquals(new byte[]{1, 2, 3}, packet.readByteArray());

		// A known type goes to LoaderPacketHandler, which fails on a missing handler; an unknown
		// one reaches no handler.
		try
		{
			packet.processPacket(null);
			fail("not dispatched");
		}
		catch(RuntimeException e)
		{
		}
		// Type 300 matches no LoaderType, so processing with a null handler returns normally.
		sendAndReceive(new PacketLoader(300)).processPacket(null);
	}
}
