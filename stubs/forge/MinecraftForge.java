// Stand-in for the mod API's registries: carts and their items, dungeon loot, harvest levels,
// crafting, ore and hoe handlers, and the ore names.
package forge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import unnamed.Block;
import unnamed.EntityMinecart;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.ModLoader;
import unnamed.ajl;
import unnamed.yq;

public class MinecraftForge
{
	public static final int majorVersion = 1, minorVersion = 3, revisionVersion = 1;

	private static final Map<String, ItemStack> carts = new HashMap<String, ItemStack>();
	private static final Map<String, Integer> harvestLevels = new HashMap<String, Integer>();
	private static final Map<String, List<ItemStack>> oreStacks = new HashMap<String, List<ItemStack>>();
	/** The dungeon loot entries: stack, chance, least and most count. */
	public static final List<Object[]> dungeonLoot = new ArrayList<Object[]>();
	public static final List<ICraftingHandler> craftingHandlers = new ArrayList<ICraftingHandler>();
	public static final List<IOreHandler> oreHandlers = new ArrayList<IOreHandler>();
	public static final List<IHoeHandler> hoeHandlers = new ArrayList<IHoeHandler>();

	static
	{
		registerMinecart(EntityMinecart.class, 0, new yq(Item.minecartBasic));
		registerMinecart(EntityMinecart.class, 1, new yq(Item.minecartChest));
		registerMinecart(EntityMinecart.class, 2, new yq(Item.minecartSteam));
	}

	/** Another major version stops the mod; an older minor version or revision is reported. */
	public static void versionDetect(String modName, int major, int minor, int revision)
	{
		if(major != majorVersion)
			throw new RuntimeException(modName + ": needs mod API major version " + major + ", found " + majorVersion);
		if(minor > minorVersion || minor == minorVersion && revision > revisionVersion)
			ModLoader.getLogger().log(Level.WARNING, "{0}: needs mod API {1}.{2}.{3} or newer", new Object[] {modName, major, minor, revision});
	}

	/** ajl is the game's cart under its short name: one key for both. */
	private static String cartKey(Class cart, int type)
	{
		return (cart == ajl.class ? EntityMinecart.class : cart).getName() + ":" + type;
	}

	public static void registerMinecart(Class cart, ItemStack item)
	{
		registerMinecart(cart, 0, item);
	}

	public static void registerMinecart(Class cart, int type, ItemStack item)
	{
		carts.put(cartKey(cart, type), item);
	}

	public static void removeMinecart(Class cart, int type)
	{
		carts.remove(cartKey(cart, type));
	}

	public static yq getItemForCart(Class cart)
	{
		return getItemForCart(cart, 0);
	}

	/** The item registered for the cart class and type; null when none. */
	public static yq getItemForCart(Class cart, int type)
	{
		return yq.of(carts.get(cartKey(cart, type)));
	}

	public static void addDungeonLoot(ItemStack item, int chance)
	{
		addDungeonLoot(item, chance, 1, 1);
	}

	public static void addDungeonLoot(ItemStack item, int chance, int least, int most)
	{
		dungeonLoot.add(new Object[] {item, chance, least, most});
	}

	/** For every metadata of the block. */
	public static void setBlockHarvestLevel(Block block, String tool, int level)
	{
		setBlockHarvestLevel(block, -1, tool, level);
	}

	/** Each tool keeps its own level for the block. */
	public static void setBlockHarvestLevel(Block block, int meta, String tool, int level)
	{
		harvestLevels.put(block.blockID + ":" + meta + ":" + tool, level);
	}

	/** The level the tool needs for the block and metadata; -1 when the tool is not set for it. */
	public static int getBlockHarvestLevel(Block block, int meta, String tool)
	{
		Integer level = harvestLevels.get(block.blockID + ":" + meta + ":" + tool);
		if(level == null)
			level = harvestLevels.get(block.blockID + ":-1:" + tool);
		return level == null ? -1 : level;
	}

	public static void registerCraftingHandler(ICraftingHandler handler)
	{
		craftingHandlers.add(handler);
	}

	/** The new handler is told of every ore registered so far. */
	public static void registerOreHandler(IOreHandler handler)
	{
		oreHandlers.add(handler);
		for(Map.Entry<String, List<ItemStack>> ore : oreStacks.entrySet())
			for(ItemStack stack : ore.getValue())
				handler.registerOre(ore.getKey(), stack);
	}

	public static void registerOre(String name, ItemStack ore)
	{
		List<ItemStack> stacks = oreStacks.get(name);
		if(stacks == null)
			oreStacks.put(name, stacks = new ArrayList<ItemStack>());
		stacks.add(ore);
		for(IOreHandler handler : oreHandlers)
			handler.registerOre(name, ore);
	}

	public static void registerHoeHandler(IHoeHandler handler)
	{
		hoeHandlers.add(handler);
	}
}
