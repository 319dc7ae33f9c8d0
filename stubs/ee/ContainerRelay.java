// Stand-in for the mod's relay container: the relay's slots, then the player's 36 slots.
package ee;

import unnamed.cx;
import unnamed.wz;
import unnamed.xb;
import unnamed.yn;

public class ContainerRelay extends cx
{
	private final TileRelay relay;

	public ContainerRelay(yn player, TileRelay relay)
	{
		this.relay = relay;
		for(int n = 0; n < relay.a(); n++)
			a(new wz(relay, n, 64 + n * 52, 50));
		for(int n = 0; n < 36; n++)
			a(new wz(player, n, 8 + n % 9 * 18, n < 9 ? 158 : 82 + n / 9 * 18));
	}

	public boolean b(xb player)
	{
		return relay.a_(player);
	}
}
