/*
 * Dispatches incoming loader packets on the client. It pulls Minecraft and the network objects out
 * of private fields by index through BaseUtils.getPrivateValue. ModTransferScreen opens the
 * download screen, and ResetClient restarts toward the current server. Every other type is queued
 * on ThreadModSynchronizer.instance.
 */
package codechicken.loader.inside;

import codechicken.loader.corecopy.ICustomPacketHandler;
import codechicken.loader.corecopy.PacketCustom;
import codechicken.loader.outside.BaseUtils;
import codechicken.loader.outside.ModClassLoader;
import codechicken.loader.outside.ModDomainManager;

import java.net.Socket;

import net.minecraft.client.Minecraft;

import unnamed.abm;
import unnamed.kp;
import unnamed.nh;

public class LoaderPacketHandler implements ICustomPacketHandler
{

	@Override
	public void handlePacket(PacketCustom packet, nh netHandler)
	{
		abm clientHandler = (abm) netHandler;
		//private field
		Minecraft mc = (Minecraft)BaseUtils.getPrivateValue(Minecraft.class, abm.class, clientHandler, 3);

		PacketLoader packetLoader = (PacketLoader) packet;
		if(packetLoader.enumType() != LoaderType.FileData)
			System.out.println("Recieved Packet "+packetLoader.enumType().toString());
		switch(packetLoader.enumType())
		{ 
			case ModTransferScreen:
				mc.a(new GuiModDownloader(mc, clientHandler));
				break;
			case ResetClient:
				kp networkmanager = (kp)BaseUtils.getPrivateValue(kp.class, abm.class, clientHandler, 1);
				Socket socket = (Socket)BaseUtils.getPrivateValue(Socket.class, kp.class, networkmanager, 4);
				// Example: host name myhost on port 2000 gives "servermyhost:2000", which is also
				// stored as the domain.
				ModClassLoader.restartcommand = "server"+socket.getInetAddress().getHostName()+":"+socket.getPort();
				ModDomainManager.setDomain(ModClassLoader.restartcommand);
				clientHandler.c();
				mc.f();
				break;
			default:
				// ThreadModSynchronizer.instance must be non-null when any other packet type
				// arrives.
				ThreadModSynchronizer.instance.addPacket(packetLoader);
				break;
		}
	}
}
