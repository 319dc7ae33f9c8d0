// Stand-in for the mod's alchemy chest screen: the chest's or bag's rows over the player's
// inventory. A chest in the world is locked on (it asks whether the player may use it); a bag is not.
package ee;

import unnamed.ft;
import unnamed.ic;
import unnamed.yn;

public class GuiAlchChest extends ft
{
	public GuiAlchChest(yn player, ic chest, boolean bag)
	{
		super(new ContainerAlchChest(chest, player, !bag));
	}

	protected void a(float partialTicks, int mouseX, int mouseY)
	{
	}
}
