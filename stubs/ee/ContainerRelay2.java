// Stand-in for the mod's second relay container.
package ee;

import unnamed.yn;

public class ContainerRelay2 extends ContainerRelay
{
	public ContainerRelay2(yn player, TileRelay2 relay)
	{
		super(player, relay);
	}
}
