// Stand-in for the mod's moistener.
package forestry.factory;

import forestry.Machine;
import forestry.TileMachine;
import forestry.utils.PacketId;

public class MachineMoistener extends Machine
{
	public MachineMoistener(TileMachine tile)
	{
		super(tile, PacketId.MoistenerGUI);
	}
}
