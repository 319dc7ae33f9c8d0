// Stand-in for the mod's still.
package forestry.factory;

import forestry.Machine;
import forestry.TileMachine;
import forestry.utils.PacketId;

public class MachineDistillation extends Machine
{
	public MachineDistillation(TileMachine tile)
	{
		super(tile, PacketId.StillGUI);
	}
}
