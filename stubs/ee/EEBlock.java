// Stand-in for the mod's block list: the chest block, whose variant 0 is the alchemy chest and
// variant 1 the condenser, and the stacks of those variants.
package ee;

import unnamed.ModLoader;
import unnamed.yq;

public class EEBlock
{
	public static BlockEEChest eeChest;
	public static yq alchChest;
	public static yq condenser;

	public static void init(int chestID)
	{
		eeChest = new BlockEEChest(chestID);
		ModLoader.RegisterBlock(eeChest, ItemBlockEEChest.class);
		eeChest.addTileEntityMapping(0, TileAlchChest.class);
		eeChest.addTileEntityMapping(1, TileCondenser.class);
		eeChest.setItemName(0, "alchChest");
		eeChest.setItemName(1, "condenser");
		ModLoader.RegisterTileEntity(TileAlchChest.class, "Alchemical Chest");
		ModLoader.RegisterTileEntity(TileCondenser.class, "Condenser");
		alchChest = new yq(eeChest, 1, 0);
		condenser = new yq(eeChest, 1, 1);
	}
}
