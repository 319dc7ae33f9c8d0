// Stand-in for the mod's carpenter.
package forestry.factory;

import forestry.Machine;
import forestry.TileMachine;
import forestry.utils.PacketId;

public class MachineCarpenter extends Machine
{
	public MachineCarpenter(TileMachine tile)
	{
		super(tile, PacketId.CarpenterGUI);
	}
}
