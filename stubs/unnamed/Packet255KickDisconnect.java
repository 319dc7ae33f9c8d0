// Stand-in for the game's kick packet: the side that ends a connection sends it with a reason.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Packet255KickDisconnect extends Packet
{
	public String reason;

	public Packet255KickDisconnect()
	{
	}

	public Packet255KickDisconnect(String reason)
	{
		this.reason = reason;
	}

	public void readPacketData(DataInputStream in) throws IOException
	{
		reason = in.readUTF();
	}

	public void writePacketData(DataOutputStream out) throws IOException
	{
		out.writeUTF(reason);
	}

	public void processPacket(nh handler)
	{
		handler.handleKickDisconnect(this);
	}
}
