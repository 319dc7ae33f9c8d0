// Stand-in for the mod's alchemy chest tile: 104 slots; using it opens its screen.
package ee;

import unnamed.EEProxy;
import unnamed.xb;

public class TileAlchChest extends TileEE
{
	public TileAlchChest()
	{
		super(104);
	}

	public boolean onBlockActivated(xb player)
	{
		EEProxy.displayGuiAlchChest(worldObj, player, this);
		return true;
	}
}
