package codechicken.loader.outside;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * What config/CCLoader says about one mod: its patch config (name.xml, read by ModZipConfig) and
 * its priority (a name=priority line in priorities.cfg). A mod with neither has priority 0 and
 * denies nothing.
 */
public class ZipInformationCache
{
	private static HashMap infos = new HashMap();
	
	public ModZipConfig config;
	public int priority;
	
	public ZipInformationCache(ModZipConfig config, int priority)
	{
		this.config = config;
		this.priority = priority;
	}
	
	public static void load(File gameDir, Collection caches)
	{
		File configDir = new File(gameDir, "config/CCLoader");
		HashMap priorities = loadPriorities(new File(configDir, "priorities.cfg"));
		infos = new HashMap();
		for(Iterator iterator = caches.iterator(); iterator.hasNext();)
		{
			String name = ((BaseClassCache)iterator.next()).getName();
			Integer priority = (Integer)priorities.get(name);
			infos.put(name, new ZipInformationCache(ModZipConfig.findAndLoadConfig(configDir, name), priority == null ? 0 : priority));
		}
	}
	
	public static ZipInformationCache get(String name)
	{
		return (ZipInformationCache)infos.get(name);
	}
	
	// Same line format as mods.cfg. A value that is no number is printed and left out.
	private static HashMap loadPriorities(File file)
	{
		HashMap priorities = new HashMap();
		if(!file.exists()) return priorities;
		try
		{
			BufferedReader reader = new BufferedReader(new FileReader(file));
			for(String line; (line = reader.readLine()) != null;)
			{
				if(line.indexOf("=") < 0) continue;
				String name = line.substring(0, line.indexOf("=")).trim();
				try
				{
					priorities.put(name, Integer.parseInt(line.substring(line.indexOf("=")+1).trim()));
				}
				catch(NumberFormatException e)
				{
					System.out.println("Invalid priority for "+name+" in "+file);
				}
			}
			reader.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		return priorities;
	}
	
	/**
	 * For each patch entry naming this class's file (e.g. "a/B.class"), whose condition holds
	 * (its mod is, or is not, among loadedMods), the edited mod goes to wanted (include) or to
	 * denied (ignore).
	 */
	public void addDeniedMods(String className, HashSet loadedMods, HashSet denied, HashSet wanted)
	{
		if(config == null) return;
		String path = className.replace('.', '/')+".class";
		for(ModZipConfig.FilePatch patch : config.patchConfigs)
		{
			if(!patch.filepath.trim().equals(path) || loadedMods.contains(patch.ifMod) != ((patch.action & 1) == 1))
				continue;
			if((patch.action & 2) != 0)
				wanted.add(patch.editMod);
			else
				denied.add(patch.editMod);
		}
	}
}
