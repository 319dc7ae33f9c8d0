// Stand-in for the mod's rubber tree planter of the plantation.
package forestry.cultivation;

import forestry.Machine;
import forestry.utils.PacketId;

public class PlanterRubber extends Machine
{
	public PlanterRubber(TilePlanter tile)
	{
		super(tile, PacketId.PlantationGUI);
	}
}
