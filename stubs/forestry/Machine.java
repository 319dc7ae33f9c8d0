// Stand-in for the mod's machine logic behind a tile: it knows which GUI it opens.
package forestry;

import forestry.utils.PacketId;

import unnamed.ModLoader;
import unnamed.kf;
import unnamed.xb;

public class Machine
{
	public PacketId gui;

	public Machine(kf tile, PacketId gui)
	{
		this.gui = gui;
	}

	public void openGui(xb player, kf tile)
	{
		ModLoader.OpenGUI(player, ForestryClient.HandleGUI(ForestryCore.convertPacketIdToInt(gui)));
	}
}
