// Stand-in for the mod's peat bog planter.
package forestry.cultivation;

import forestry.Machine;
import forestry.utils.PacketId;

public class PlanterBog extends Machine
{
	public PlanterBog(TilePlanter tile)
	{
		super(tile, PacketId.PeatBogGUI);
	}
}
