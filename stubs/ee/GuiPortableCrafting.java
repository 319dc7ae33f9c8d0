// Stand-in for the mod's portable crafting screen.
package ee;

import unnamed.yn;

public class GuiPortableCrafting extends GuiEE
{
	public GuiPortableCrafting(yn inventory)
	{
		super(inventory, null);
	}
}
