// Stand-in for the game's mod loader. The game starts it once (init): it constructs every mod_*
// class found in the game's jar or folder and in the game folder's mods/, then calls each load(),
// then each ModsLoaded(). A mod failing a step is reported and left out; the start goes on. It keeps
// what mods register, readable back, and ticks the mods that asked (onTick).
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.client.Minecraft;

public final class ModLoader
{
	private static final Logger logger = Logger.getLogger("ModLoader");
	private static final List<BaseModMp> mods = new ArrayList<BaseModMp>();
	private static final Map<String, String> names = new HashMap<String, String>();
	private static final Map<Class, Object> tileRenderers = new HashMap<Class, Object>();
	private static final Map<String, Integer> entityIds = new HashMap<String, Integer>();
	private static final Map<Class, Object> entityRenderers = new HashMap<Class, Object>();
	private static final Map<Integer, BaseModMp> blockModels = new HashMap<Integer, BaseModMp>();
	private static final Set<BaseModMp> inGameHooks = new LinkedHashSet<BaseModMp>();
	private static int nextBlockModelId = 1000;
	private static boolean started;

	public static Logger getLogger()
	{
		return logger;
	}

	/** The running game; a new one becomes it when none runs. */
	public static Minecraft getMinecraftInstance()
	{
		if(Minecraft.a == null)
			Minecraft.a = new Minecraft();
		return Minecraft.a;
	}

	/** Started by the game once: finds, constructs and loads the mods. */
	public static void init(Minecraft minecraft)
	{
		if(started)
			return;
		started = true;
		if(Packet.getNewPacket(230) == null)
			Packet.addIdClassMapping(230, true, true, Packet230ModLoader.class);
		ClassLoader loader = ModLoader.class.getClassLoader();
		for(String name : findMods())
		{
			try
			{
				Class modClass = Class.forName(name, true, loader);
				if(BaseModMp.class.isAssignableFrom(modClass))
					mods.add((BaseModMp)modClass.getDeclaredConstructor().newInstance());
			}
			catch(Throwable t)
			{
				logger.log(Level.SEVERE, "Failed to construct " + name, t);
			}
		}
		for(BaseModMp mod : new ArrayList<BaseModMp>(mods))
			try
			{
				mod.load();
			}
			catch(Throwable t)
			{
				fail(mod, "load", t);
			}
		for(BaseModMp mod : new ArrayList<BaseModMp>(mods))
			try
			{
				mod.ModsLoaded();
			}
			catch(Throwable t)
			{
				fail(mod, "finish loading", t);
			}
		for(BaseModMp mod : mods)
			mod.AddRenderer(entityRenderers);
		logger.info("Mods loaded: " + mods);
	}

	private static void fail(BaseModMp mod, String step, Throwable t)
	{
		logger.log(Level.SEVERE, "Failed to " + step + " " + mod.getName(), t);
		mods.remove(mod);
		inGameHooks.remove(mod);
	}

	/** The class names of the mod_* classes in the game's jar or folder and in mods/, sorted. */
	private static Set<String> findMods()
	{
		Set<String> found = new TreeSet<String>();
		URL self = ModLoader.class.getResource("ModLoader.class");
		try
		{
			String path = URLDecoder.decode(self.getPath(), "UTF-8");
			if(self.getProtocol().equals("jar"))
				scan(new File(new URL(path.substring(0, path.indexOf("!/"))).getPath()), found);
			else
				scan(new File(path).getParentFile().getParentFile(), found);
		}
		catch(IOException e)
		{
			logger.log(Level.WARNING, "Cannot read " + self, e);
		}
		File[] files = new File(Minecraft.getMinecraftDir(), "mods").listFiles();
		if(files != null)
			for(File file : files)
				scan(file, found);
		return found;
	}

	/** A folder holds unnamed/mod_*.class; a zip or jar holds the same entries. */
	private static void scan(File file, Set<String> found)
	{
		if(file.isDirectory())
		{
			File[] classes = new File(file, "unnamed").listFiles();
			if(classes != null)
				for(File name : classes)
					add("unnamed/" + name.getName(), found);
		}
		else if(file.getName().endsWith(".zip") || file.getName().endsWith(".jar"))
			try(ZipFile zip = new ZipFile(file))
			{
				for(Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements();)
					add(entries.nextElement().getName(), found);
			}
			catch(IOException e)
			{
				logger.log(Level.WARNING, "Cannot read " + file, e);
			}
	}

	private static void add(String entry, Set<String> found)
	{
		if(entry.startsWith("unnamed/mod_") && entry.endsWith(".class") && !entry.contains("$"))
			found.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
	}

	public static List getLoadedMods()
	{
		return Collections.unmodifiableList(mods);
	}

	/** By the mod's class name, with or without its package. */
	public static boolean isModLoaded(String name)
	{
		for(BaseModMp mod : mods)
			if(mod.getClass().getName().equals(name) || mod.getClass().getSimpleName().equals(name))
				return true;
		return false;
	}

	/** One game tick: each mod that asked is ticked; one that answers false is ticked no more. */
	public static void onTick(Minecraft minecraft)
	{
		for(BaseModMp mod : new ArrayList<BaseModMp>(inGameHooks))
			if(!mod.OnTickInGame(0.0F, minecraft))
				inGameHooks.remove(mod);
	}

	public static void SetInGameHook(BaseModMp mod, boolean enable, boolean useClock)
	{
		if(enable)
			inGameHooks.add(mod);
		else
			inGameHooks.remove(mod);
	}

	public static boolean hasInGameHook(BaseModMp mod)
	{
		return inGameHooks.contains(mod);
	}

	public static void AddRecipe(ItemStack output, Object... params)
	{
		CraftingManager.getInstance().addRecipe(output, params);
	}

	public static void AddShapelessRecipe(ItemStack output, Object... params)
	{
		CraftingManager.getInstance().addShapelessRecipe(output, params);
	}

	private static String nameKey(Object thing)
	{
		if(thing instanceof Item)
			return ((Item)thing).id + ":0";
		if(thing instanceof Block)
			return ((Block)thing).blockID + ":0";
		ItemStack stack = (ItemStack)thing;
		return stack.c + ":" + stack.getItemDamage();
	}

	/** Names an item, a block or a stack's item and damage. */
	public static void AddName(Object thing, String name)
	{
		names.put(nameKey(thing), name);
	}

	/** The name given to an item, block or stack; null when none. */
	public static String getName(Object thing)
	{
		return names.get(nameKey(thing));
	}

	/** The first fuel value a mod gives the item; 0 when none does. */
	public static int AddAllFuel(int id, int damage)
	{
		for(BaseModMp mod : mods)
		{
			int value = mod.AddFuel(id, damage);
			if(value != 0)
				return value;
		}
		return 0;
	}

	public static void RegisterBlock(Block block)
	{
		RegisterBlock(block, null);
	}

	/** The block's item is made of the class given (one taking an int), a tw by default. */
	public static void RegisterBlock(Block block, Class itemClass)
	{
		try
		{
			if(itemClass == null)
				new tw(block.blockID - 256);
			else
				itemClass.getConstructor(int.class).newInstance(block.blockID - 256);
		}
		catch(ReflectiveOperationException e)
		{
			throw new IllegalArgumentException(e);
		}
	}

	public static void RegisterTileEntity(Class tileClass, String name)
	{
		TileEntity.addMapping(tileClass, name);
	}

	public static void RegisterTileEntity(Class tileClass, String name, Object renderer)
	{
		RegisterTileEntity(tileClass, name);
		tileRenderers.put(tileClass, renderer);
	}

	public static Object getTileEntityRenderer(Class tileClass)
	{
		return tileRenderers.get(tileClass);
	}

	public static void RegisterEntityID(Class entityClass, String name, int id)
	{
		entityIds.put(name, id);
	}

	/** The id an entity name was registered with; null when none. */
	public static Integer getEntityID(String name)
	{
		return entityIds.get(name);
	}

	/** The entity renderers the mods added, by entity class. */
	public static Map getEntityRenderers()
	{
		return entityRenderers;
	}

	public static int getUniqueBlockModelID(BaseModMp mod, boolean inventory)
	{
		blockModels.put(nextBlockModelId, mod);
		return nextBlockModelId++;
	}

	/** Draws the block through the mod that took its model id; false when none did. */
	public static boolean RenderWorldBlock(uc renderer, aiw world, int x, int y, int z, oe block, int modelId)
	{
		BaseModMp mod = blockModels.get(modelId);
		return mod != null && mod.RenderWorldBlock(renderer, world, x, y, z, block, modelId);
	}

	public static void RenderInvBlock(uc renderer, oe block, int meta, int modelId)
	{
		BaseModMp mod = blockModels.get(modelId);
		if(mod != null)
			mod.RenderInvBlock(renderer, block, meta, modelId);
	}

	/** Shows the screen when the player is the game's own. */
	public static void OpenGUI(EntityPlayer player, ug screen)
	{
		Minecraft minecraft = getMinecraftInstance();
		if(player == minecraft.h)
			minecraft.a(screen);
	}
}
