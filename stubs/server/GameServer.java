// Stand-in for a game server whose game holds the loader: it runs the server half of the mod
// exchange for every player that logs in, computed from its own mods folder.
// Start: java -cp <classes> server.GameServer <port> <mods folder>
package server;

import codechicken.loader.inside.LoaderType;
import codechicken.loader.inside.ModHashLogger;
import codechicken.loader.inside.ModHashLogger.HashLog;
import codechicken.loader.inside.PacketLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Collections;

import unnamed.NetworkManager;
import unnamed.Packet;
import unnamed.Packet1Login;
import unnamed.Packet255KickDisconnect;
import unnamed.kp;
import unnamed.nh;

public class GameServer
{
	private final File modsDir;
	private final ServerSocket serverSocket;

	public GameServer(int port, File modsDir) throws IOException
	{
		this.modsDir = modsDir;
		Packet.addIdClassMapping(new PacketLoader().getPacketID(), true, true, PacketLoader.class);
		// Binds to the loopback address only, so only clients on this machine can join, unlike the
		// game's own server, which listens on every interface unless it is given an address.
		serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	public static void main(String[] args) throws IOException
	{
		GameServer server = new GameServer(Integer.parseInt(args[0]), new File(args[1]).getAbsoluteFile());
		System.out.println("Server: listening on port "+server.getPort()+", mods from "+server.modsDir);
		server.run();
	}

	public int getPort()
	{
		return serverSocket.getLocalPort();
	}

	/** Takes players until the server socket is closed. */
	public void run()
	{
		try
		{
			while(true)
			{
				final Socket socket = serverSocket.accept();
				new Thread("Server connection")
				{
					public void run()
					{
						new Connection(socket).run();
					}
				}.start();
			}
		}
		catch(IOException e)
		{
		}
	}

	public void close() throws IOException
	{
		serverSocket.close();
	}

	/** One player's connection: the packets it receives are handled on its own thread. */
	private class Connection extends nh
	{
		private final Socket socket;
		private kp netManager;
		private HashLog[] hashLog;

		Connection(Socket socket)
		{
			this.socket = socket;
		}

		void run()
		{
			try
			{
				netManager = new NetworkManager(socket, "Server", this, true);
				while(netManager.isRunning())
				{
					Packet packet = netManager.poll(100);
					if(packet instanceof PacketLoader)
						handleLoaderPacket((PacketLoader)packet);
					else if(packet != null)
						packet.processPacket(this);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				if(netManager != null)
					netManager.shutdown();
			}
		}

		/** A player logs in: the download screen opens on it and it gets the hash log of the mods. */
		public void handleLogin(Packet1Login packet)
		{
			System.out.println("Server: "+packet.username+" logged in");
			ModHashLogger logger = new ModHashLogger(Collections.singleton(modsDir), modsDir, new File(modsDir, "hashlog.dat"));
			while(!logger.loaded())
				try{ Thread.sleep(10); }catch(InterruptedException e){ return; }
			hashLog = (HashLog[])logger.hashLogMap.values().toArray(new HashLog[0]);
			Arrays.sort(hashLog, (a, b) -> a.relpath.compareTo(b.relpath));
			netManager.addToSendQueue(new PacketLoader(LoaderType.ModTransferScreen));
			netManager.addToSendQueue(new PacketLoader(LoaderType.StartHashTransfer).writeInt(hashLog.length));
			for(HashLog log : hashLog)
				netManager.addToSendQueue(new PacketLoader(LoaderType.HashLog).writeString(log.relpath).writeLong(log.lastModified).writeByteArray(log.hash.hash));
			netManager.addToSendQueue(new PacketLoader(LoaderType.EndHashTransfer));
			System.out.println("Server: sent the hash log of "+hashLog.length+" mods");
		}

		public void handleKickDisconnect(Packet255KickDisconnect packet)
		{
			System.out.println("Server: the player left: "+packet.reason);
			netManager.shutdown();
		}

		private void handleLoaderPacket(PacketLoader packet) throws IOException
		{
			switch(packet.enumType())
			{
				case StartFileTransfer:
					sendFile(packet.readString());
					break;
				case EndFileTransfer:
					System.out.println("Server: the player has the mods, resetting it");
					netManager.addToSendQueue(new PacketLoader(LoaderType.ResetClient));
					netManager.addToSendQueue(new Packet255KickDisconnect("Restarting with the server's mods"));
					netManager.shutdown();
					break;
				case CloseCommunication:
					System.out.println("Server: the player ended the mod exchange");
					netManager.addToSendQueue(new Packet1Login("Player"));
					break;
				default:
					System.out.println("Server: unexpected "+packet);
			}
		}

		/** Sends a file of the hash log; the player can ask for no other. */
		private void sendFile(String relpath) throws IOException
		{
			File file = null;
			for(HashLog log : hashLog)
				if(log.relpath.equals(relpath))
					file = new File(modsDir, relpath);
			if(file == null)
			{
				System.out.println("Server: refused "+relpath);
				netManager.addToSendQueue(new Packet255KickDisconnect("No such mod: "+relpath));
				netManager.shutdown();
				return;
			}
			System.out.println("Server: sending "+relpath+" ("+file.length()+" bytes)");
			netManager.addToSendQueue(new PacketLoader(LoaderType.StartFileTransfer).writeLong(file.length()));
			InputStream in = new FileInputStream(file);
			try
			{
				byte[] buf = new byte[32768];
				for(int read; (read = in.read(buf)) > 0;)
					netManager.addToSendQueue(new PacketLoader(LoaderType.FileData).writeByteArray(Arrays.copyOf(buf, read)));
			}
			finally
			{
				in.close();
			}
			netManager.addToSendQueue(new PacketLoader(LoaderType.EndFileTransfer));
		}
	}
}
