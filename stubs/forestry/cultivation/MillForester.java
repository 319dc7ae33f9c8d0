// Stand-in for the mod's forester mill.
package forestry.cultivation;

import forestry.Machine;
import forestry.TileMill;
import forestry.utils.PacketId;

public class MillForester extends Machine
{
	public MillForester(TileMill tile)
	{
		super(tile, PacketId.ForesterGUI);
	}
}
