// Stand-in for the mod's sapling planter of the arboretum.
package forestry.cultivation;

import forestry.Machine;
import forestry.utils.PacketId;

public class PlanterSaplings extends Machine
{
	public PlanterSaplings(TilePlanter tile)
	{
		super(tile, PacketId.ArboretumGUI);
	}
}
