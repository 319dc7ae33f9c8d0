// Stand-in for the mod's mushroom farm planter.
package forestry.cultivation;

import forestry.Machine;
import forestry.utils.PacketId;

public class PlanterMushroom extends Machine
{
	public PlanterMushroom(TilePlanter tile)
	{
		super(tile, PacketId.MushroomFarmGUI);
	}
}
