// Stand-in for the mod's bottler.
package forestry.factory;

import forestry.Machine;
import forestry.TileMachine;
import forestry.utils.PacketId;

public class MachineBottler extends Machine
{
	public MachineBottler(TileMachine tile)
	{
		super(tile, PacketId.BottlerGUI);
	}
}
