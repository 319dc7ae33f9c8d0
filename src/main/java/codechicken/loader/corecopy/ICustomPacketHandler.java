package codechicken.loader.corecopy;

import unnamed.nh;

/**
 * Receives the custom packets of the types it was assigned with PacketCustom.assignHandler.
 */
public interface ICustomPacketHandler
{
	public void handlePacket(PacketCustom packet, nh netHandler);
}
