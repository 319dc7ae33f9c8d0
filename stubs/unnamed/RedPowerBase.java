// Stand-in for the eloraam base mod's blocks and items: microblocks, appliances and the red alloy ingot.
package unnamed;

import eloraam.base.TileAdvBench;
import eloraam.base.TileAlloyFurnace;
import eloraam.core.Config;

public class RedPowerBase
{
	public static oe blockMicro;
	public static oe blockAppliance;
	public static ww itemResource;
	public static ItemStack itemIngotRed;

	private static boolean initialized;

	/** Registers the blocks, the resource item and the appliance tiles under the configured ids, once. */
	public static void initialize()
	{
		if (initialized)
			return;
		initialized = true;
		blockMicro = new oe(Config.getBlockID("blocks.base.micro.id"), Material.rock);
		ModLoader.RegisterBlock(blockMicro);
		blockAppliance = new oe(Config.getBlockID("blocks.base.appliance.id"), Material.rock);
		ModLoader.RegisterBlock(blockAppliance);
		itemResource = new ww(Config.getItemID("items.base.resource.id"));
		itemIngotRed = new ItemStack(itemResource, 1, 0);
		ModLoader.RegisterTileEntity(TileAlloyFurnace.class, "RPAFurnace");
		ModLoader.RegisterTileEntity(TileAdvBench.class, "RPAdvBench");
	}
}
