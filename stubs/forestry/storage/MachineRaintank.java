// Stand-in for the mod's rain tank.
package forestry.storage;

import forestry.Machine;
import forestry.TileMachine;
import forestry.utils.PacketId;

public class MachineRaintank extends Machine
{
	public MachineRaintank(TileMachine tile)
	{
		super(tile, PacketId.RaintankGUI);
	}
}
