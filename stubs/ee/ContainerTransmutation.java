// Stand-in for the mod's transmutation container: only its own player may use it.
package ee;

import unnamed.cx;
import unnamed.xb;
import unnamed.yn;

public class ContainerTransmutation extends cx
{
	private final xb player;

	public ContainerTransmutation(yn inventory, xb player, TransTabletData tablet)
	{
		this.player = player;
	}

	public boolean b(xb player)
	{
		return player == this.player;
	}
}
