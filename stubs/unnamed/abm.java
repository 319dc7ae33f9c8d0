// Stand-in for the game's client network handler: it opens the connection to a server, logs in,
// and handles the received packets once a tick. Its fields keep the game's order: the network
// manager second, the game fourth.
package unnamed;

import java.io.IOException;
import java.net.Socket;

import net.minecraft.client.Minecraft;

public class abm extends nh
{
	private boolean disconnected;
	private kp netManager;
	/** The status line shown while logging in. */
	public String a = "Logging in as Player";
	private Minecraft mc;

	public abm(Minecraft minecraft, String host, int port) throws IOException
	{
		mc = minecraft;
		netManager = new NetworkManager(new Socket(host, port), "Client", this, false);
		netManager.addToSendQueue(new Packet1Login("Player"));
	}

	/** Handles the packets received since the last tick. */
	public void b()
	{
		if(!disconnected)
			netManager.processReadPackets();
	}

	/** Disconnects. */
	public void c()
	{
		disconnected = true;
		netManager.shutdown();
	}

	public void handleLogin(Packet1Login packet)
	{
		a = "Joined the game as " + packet.username;
	}

	public void handleKickDisconnect(Packet255KickDisconnect packet)
	{
		c();
		System.out.println("Disconnected by the server: " + packet.reason);
		mc.a((ug)null);
	}
}
