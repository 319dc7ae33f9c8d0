// Stand-in for the eloraam base mod's blocks and items: microblocks, appliances and the red alloy ingot.
package unnamed;

import eloraam.core.Config;

public class RedPowerBase
{
	public static oe blockMicro;
	public static oe blockAppliance;
	public static ItemStack itemIngotRed;

	/** Makes the blocks and the ingot under the configured ids. */
	public static void initialize()
	{
		blockMicro = new oe(Config.getBlockID("blocks.base.micro.id"), Material.rock);
		blockAppliance = new oe(Config.getBlockID("blocks.base.appliance.id"), Material.rock);
		itemIngotRed = new ItemStack(new ww(Config.getItemID("items.base.resource.id")), 1, 0);
	}
}
