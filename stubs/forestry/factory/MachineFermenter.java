// Stand-in for the mod's fermenter.
package forestry.factory;

import forestry.Machine;
import forestry.TileMachine;
import forestry.utils.PacketId;

public class MachineFermenter extends Machine
{
	public MachineFermenter(TileMachine tile)
	{
		super(tile, PacketId.FermenterGUI);
	}
}
