// Stand-in for the mod's engine tile: its logic sits in engine.
package forestry.energy;

import forestry.Machine;
import forestry.TileMachine;

public class TileEngine extends TileMachine
{
	public Machine engine;
}
