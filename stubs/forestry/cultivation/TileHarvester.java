// Stand-in for the mod's harvester tile; it takes no packets.
package forestry.cultivation;

import unnamed.kf;

public class TileHarvester extends kf
{
}
