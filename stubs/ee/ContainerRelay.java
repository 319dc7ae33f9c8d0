// Stand-in for the mod's relay container: the player may use it while the relay lets them.
package ee;

import unnamed.cx;
import unnamed.xb;
import unnamed.yn;

public class ContainerRelay extends cx
{
	private final TileRelay relay;

	public ContainerRelay(yn player, TileRelay relay)
	{
		this.relay = relay;
	}

	public boolean b(xb player)
	{
		return relay.a_(player);
	}
}
