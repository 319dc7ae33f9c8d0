// Stand-in for the mod's common part: its texture files, its blocks and item, and the numbers of its
// packet and GUI ids.
package forestry;

import forestry.config.ForestryItem;
import forestry.utils.PacketId;

import unnamed.BaseModMp;
import unnamed.ModLoader;
import unnamed.ww;

public class ForestryCore
{
	public static String textureBlocks = "/gfx/mod/blocks.png";
	public static String textureItems = "/gfx/mod/items.png";
	public static String textureCrated = "/gfx/mod/crated.png";

	// Default ids, clear of the other mods' defaults.
	public static int blockIdMachine = 153;
	public static int blockIdOre = 154;
	public static int blockIdCopper = 155;
	public static int blockIdTin = 156;
	public static int itemIdApatite = 5260;

	public static BlockMachine machine;
	public static BlockForestryOre ore;
	public static BlockCopper copper;
	public static BlockTin tin;

	public static void load(BaseModMp basemod)
	{
		machine = new BlockMachine(blockIdMachine);
		ore = new BlockForestryOre(blockIdOre, 0);
		copper = new BlockCopper(blockIdCopper, 3);
		tin = new BlockTin(blockIdTin, 10);
		ForestryItem.apatite = new ww(itemIdApatite);
		ModLoader.RegisterBlock(machine);
		ModLoader.RegisterBlock(ore);
		ModLoader.RegisterBlock(copper);
		ModLoader.RegisterBlock(tin);
		// The machine block's inventory renderer, under metadata 0.
		ForestryClient.byBlockRenderer.put(new TileRendererIndex(machine, 0), new RenderForestryTile());
	}

	public static void ModsLoaded()
	{
		// The links to other mods start here; none of them is stood in.
	}

	public static int convertPacketIdToInt(PacketId id)
	{
		return id.ordinal();
	}

	/** A number that is no id gives Unknown. */
	public static PacketId convertPacketIdFromInt(int i)
	{
		return i > 0 && i < PacketId.values().length ? PacketId.values()[i] : PacketId.Unknown;
	}
}
