// Stand-in for the eloraam logic mod's parts item: wafers, cathodes and the other logic parts are
// its damage values.
package unnamed;

import eloraam.core.Config;

public class RedPowerLogic
{
	public static ww itemParts;
	public static ItemStack itemWafer;
	public static ItemStack itemCathode;

	public static void initialize()
	{
		itemParts = new ww(Config.getItemID("items.logic.parts.id"));
		itemWafer = new ItemStack(itemParts, 1, 0);
		itemCathode = new ItemStack(itemParts, 1, 2);
	}
}
