// Stand-in for the game's login packet: the client sends it with the player's name, the server
// answers with it when the player is in.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Packet1Login extends Packet
{
	public String username;

	public Packet1Login()
	{
	}

	public Packet1Login(String username)
	{
		this.username = username;
	}

	public void readPacketData(DataInputStream in) throws IOException
	{
		username = in.readUTF();
	}

	public void writePacketData(DataOutputStream out) throws IOException
	{
		out.writeUTF(username);
	}

	public void processPacket(nh handler)
	{
		handler.handleLogin(this);
	}
}
