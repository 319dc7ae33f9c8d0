// Stand-in for the mod's copper engine.
package forestry.energy;

import forestry.Machine;
import forestry.utils.PacketId;

public class EngineCopper extends Machine
{
	public EngineCopper(TileEngine tile)
	{
		super(tile, PacketId.EngineCopperGUI);
	}
}
