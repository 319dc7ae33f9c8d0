// Stand-in for the game's network manager under its readable name (kp holds the connection).
package unnamed;

import java.io.IOException;
import java.net.Socket;

public class NetworkManager extends kp
{
	public NetworkManager(Socket socket, String name, nh handler, boolean isServer) throws IOException
	{
		super(socket, name, handler, isServer);
	}

	public static Thread getReadThread(NetworkManager manager)
	{
		return manager.readThread;
	}

	public static Thread getWriteThread(NetworkManager manager)
	{
		return manager.writeThread;
	}
}
