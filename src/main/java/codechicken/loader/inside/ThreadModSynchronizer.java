package codechicken.loader.inside;

import codechicken.loader.inside.ModHashLogger.HashLog;
import codechicken.loader.outside.BaseUtils;
import codechicken.loader.outside.ModClassLoader;
import codechicken.loader.outside.ModDomainManager;
import codechicken.loader.outside.ServerDownloadManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;

import unnamed.abm;
import unnamed.kp;

/**
 * The client half of the mod exchange with a server. The server sends its hash log
 * (StartHashTransfer, HashLog..., EndHashTransfer); for each file the client lacks it asks with
 * StartFileTransfer and takes the answer (StartFileTransfer, FileData..., EndFileTransfer) into
 * serverminecraft/host_port_sv/mods, copying files it already holds by hash instead. EndFileTransfer
 * from the client says it has everything, and the server answers ResetClient. CloseCommunication
 * ends the exchange without a restart: when downloads from this server are off, or when the game
 * already runs in that server's domain with every file in place.
 */
public class ThreadModSynchronizer extends Thread
{
	/** Set on a stop by the screen's Cancel or the end of the connection. */
	private static class StopException extends Exception
	{
	}

	public static ThreadModSynchronizer instance;
	/** The client's hash log of every mod it holds, in mods and in the server folders. */
	public static ClientFilePool filePool;

	private final abm netHandler;
	private final kp netManager;
	private final Minecraft mc;
	private final LinkedBlockingQueue<PacketLoader> packets = new LinkedBlockingQueue<PacketLoader>();
	private GuiModDownloader gui;

	public static void init()
	{
		File mcDir = ModClassLoader.getMinecraftDir();
		File modsDir = new File(mcDir, "mods");
		File serversDir = new File(mcDir, "serverminecraft");
		modsDir.mkdirs();
		serversDir.mkdirs();
		filePool = new ClientFilePool(Arrays.asList(modsDir, serversDir), mcDir, new File(mcDir, "hashlog.dat"));
	}

	public ThreadModSynchronizer(abm netclienthandler)
	{
		super("Mod Synchronizer");
		setDaemon(true);
		netHandler = netclienthandler;
		netManager = (kp)BaseUtils.getPrivateValue(kp.class, abm.class, netHandler, 1);
		mc = (Minecraft)BaseUtils.getPrivateValue(Minecraft.class, abm.class, netHandler, 3);
		instance = this;
	}

	public void addPacket(PacketLoader packet)
	{
		packets.add(packet);
	}

	@Override
	public void run()
	{
		Socket socket = (Socket)BaseUtils.getPrivateValue(Socket.class, kp.class, netManager, 4);
		// The setting is kept under the address as the player typed it; the folder is named as
		// LoaderPacketHandler names the domain it restarts in. Brackets let an IPv6 host parse too.
		String typed = "["+((InetSocketAddress)socket.getRemoteSocketAddress()).getHostString()+"]:"+socket.getPort();
		String server = socket.getInetAddress().getHostName()+":"+socket.getPort();
		try
		{
			findScreen();
			if(!ServerDownloadManager.shouldDownload(GuiServerModManager.parseHost(typed)))
			{
				GuiModDownloader.message = "Not downloading mods from this server";
				netManager.addToSendQueue(new PacketLoader(LoaderType.CloseCommunication));
				return;
			}
			File modsDir = new File(ModClassLoader.getMinecraftDir(), "serverminecraft/"+server.replace(":", "_")+"_sv/mods");
			GuiModDownloader.message = "Receiving the server's mod list";
			List<HashLog> wanted = new ArrayList<HashLog>();
			boolean changed = false;
			for(HashLog log : receiveHashLog())
			{
				File target = new File(modsDir, log.relpath);
				if(target.isFile() && log.hash.equals(SHA1.performHash(target)))
					continue;
				changed = true;
				if(!copyHeld(log, target))
					wanted.add(log);
			}
			for(int i = 0; i < wanted.size(); i++)
				download(wanted.get(i), new File(modsDir, wanted.get(i).relpath), i+1, wanted.size());

			if(!changed && ModDomainManager.getDomain().equals("server"+server))
			{
				GuiModDownloader.message = "The server's mods are in place";
				netManager.addToSendQueue(new PacketLoader(LoaderType.CloseCommunication));
			}
			else
			{
				GuiModDownloader.message = "Mods received, restarting";
				netManager.addToSendQueue(new PacketLoader(LoaderType.EndFileTransfer));
			}
		}
		catch(StopException e)
		{
			System.out.println("Mod download stopped");
		}
		catch(IOException e)
		{
			e.printStackTrace();
			GuiModDownloader.message = "Mod download failed: "+e;
			netHandler.c();
		}
	}

	/** Waits for the download screen of this connection to be shown. */
	private void findScreen() throws StopException
	{
		while(gui == null)
		{
			if(mc.currentScreen instanceof GuiModDownloader && GuiModDownloader.getNetClientHandler((GuiModDownloader)mc.currentScreen) == netHandler)
				gui = (GuiModDownloader)mc.currentScreen;
			else
				sleep();
		}
	}

	private void sleep() throws StopException
	{
		if(!netManager.isRunning())
			throw new StopException();
		try
		{
			Thread.sleep(20);
		}
		catch(InterruptedException e)
		{
			throw new StopException();
		}
	}

	/** The next loader packet from the server, which must be of the given type. */
	private PacketLoader next(LoaderType type) throws StopException, IOException
	{
		while(true)
		{
			if(GuiModDownloader.isCancelled(gui) || !netManager.isRunning() && packets.isEmpty())
				throw new StopException();
			try
			{
				PacketLoader packet = packets.poll(50, TimeUnit.MILLISECONDS);
				if(packet == null)
					continue;
				if(packet.enumType() != type)
					throw new IOException("Expected "+type+" but got "+packet);
				return packet;
			}
			catch(InterruptedException e)
			{
				throw new StopException();
			}
		}
	}

	private List<HashLog> receiveHashLog() throws StopException, IOException
	{
		int count = next(LoaderType.StartHashTransfer).readInt();
		List<HashLog> logs = new ArrayList<HashLog>();
		for(int i = 0; i < count; i++)
		{
			PacketLoader packet = next(LoaderType.HashLog);
			logs.add(new HashLog(packet.readString(), packet.readLong(), packet.readByteArray()));
		}
		next(LoaderType.EndHashTransfer);
		return logs;
	}

	/** Copies a file the client holds with the same hash; false when it holds none. */
	private boolean copyHeld(HashLog log, File target) throws StopException, IOException
	{
		while(!filePool.loaded())
			sleep();
		HashLog held = (HashLog)filePool.hashes.get(log.hash);
		File source = held == null ? null : new File(filePool.getBaseDir(), held.relpath);
		if(source == null || !source.isFile())
			return false;
		GuiModDownloader.message = "Copying "+log.relpath;
		target.getParentFile().mkdirs();
		InputStream in = new FileInputStream(source);
		OutputStream out = new FileOutputStream(target);
		try
		{
			byte[] buf = new byte[8192];
			for(int read; (read = in.read(buf)) > 0;)
				out.write(buf, 0, read);
		}
		finally
		{
			in.close();
			out.close();
		}
		return true;
	}

	private void download(HashLog log, File target, int num, int count) throws StopException, IOException
	{
		GuiModDownloader.message = "Downloading "+log.relpath+" ("+num+"/"+count+")";
		netManager.addToSendQueue(new PacketLoader(LoaderType.StartFileTransfer).writeString(log.relpath));
		long length = next(LoaderType.StartFileTransfer).readLong();
		target.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(target);
		boolean done = false;
		try
		{
			for(long received = 0; received < length;)
			{
				byte[] data = next(LoaderType.FileData).readByteArray();
				out.write(data);
				received += data.length;
				GuiModDownloader.message = "Downloading "+log.relpath+" ("+num+"/"+count+") "+(received*100/length)+"%";
			}
			next(LoaderType.EndFileTransfer);
			done = true;
		}
		finally
		{
			out.close();
			if(!done)
				target.delete();
		}
	}
}
