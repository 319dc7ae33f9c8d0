// Stand-in for the mod's pumpkin farm planter.
package forestry.cultivation;

import forestry.Machine;
import forestry.utils.PacketId;

public class PlanterPumpkins extends Machine
{
	public PlanterPumpkins(TilePlanter tile)
	{
		super(tile, PacketId.PumpkinFarmGUI);
	}
}
