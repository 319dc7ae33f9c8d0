// Stand-in for the mod's planter tile.
package forestry.cultivation;

import forestry.TileMachine;

public class TilePlanter extends TileMachine
{
}
