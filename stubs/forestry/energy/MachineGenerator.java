// Stand-in for the mod's generator.
package forestry.energy;

import forestry.Machine;
import forestry.TileMachine;
import forestry.utils.PacketId;

public class MachineGenerator extends Machine
{
	public MachineGenerator(TileMachine tile)
	{
		super(tile, PacketId.GeneratorGUI);
	}
}
