// Stand-in for the mod's condenser tile: using it opens its screen.
package ee;

import unnamed.EEProxy;
import unnamed.xb;

public class TileCondenser extends TileEE
{
	public boolean onBlockActivated(xb player)
	{
		EEProxy.displayGuiCondenser(worldObj, player, this);
		return true;
	}
}
