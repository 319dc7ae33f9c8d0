// Stand-in for the mod's third relay container.
package ee;

import unnamed.yn;

public class ContainerRelay3 extends ContainerRelay
{
	public ContainerRelay3(yn player, TileRelay3 relay)
	{
		super(player, relay);
	}
}
