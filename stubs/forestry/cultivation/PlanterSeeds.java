// Stand-in for the mod's seed planter of the farm.
package forestry.cultivation;

import forestry.Machine;
import forestry.utils.PacketId;

public class PlanterSeeds extends Machine
{
	public PlanterSeeds(TilePlanter tile)
	{
		super(tile, PacketId.FarmGUI);
	}
}
