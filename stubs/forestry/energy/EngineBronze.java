// Stand-in for the mod's bronze engine.
package forestry.energy;

import forestry.Machine;
import forestry.utils.PacketId;

public class EngineBronze extends Machine
{
	public EngineBronze(TileEngine tile)
	{
		super(tile, PacketId.EngineBronzeGUI);
	}
}
