/*
 * Keeps each mod zip's enabled flag in a map and stores it as name=true/false lines in
 * config/CCLoader/mods.cfg. load must run first, since it creates the list and the map that
 * setEnabled, save and isModEnabled use. load lists the mods folder through the loader, pairs
 * saved info with each entry, reads the config and hides mod files through FileStreamRedirector.
 */
package codechicken.loader.outside;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ModContentManager
{
	public static File configFile;
	public static ArrayList modList;
	public static HashMap enableMap;

	/**
	 * Only changes the map; nothing reaches disk until save.
	 */
	public static void setEnabled(ModZipFile file, boolean enabled)
	{
		enableMap.put(file.getName(), enabled);
	}
	
	/**
	 * Rewrites the whole file from enableMap; HashMap order leaves the line order unspecified.
	 */
	public static void save()
	{
		try 
		{
			BufferedWriter writer = new BufferedWriter(new FileWriter(configFile));
			for(Iterator iterator = enableMap.entrySet().iterator(); iterator.hasNext();)
			{
				Map.Entry entry = (Map.Entry)iterator.next();
				writer.write((String)entry.getKey());
				writer.write("=");
				writer.write(((Boolean)entry.getValue()).toString().toLowerCase());
				writer.newLine();
			}
			
			writer.close();
		} 
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
    public static void load(ModClassLoader loader)
    {
		try 
		{
			modList = new ArrayList();
			enableMap = new HashMap();
			HashMap savedMap = new HashMap();
			
			// This also adds each mod's URL to the loader and each zip to its class pool.
			loader.addModZips(modList, FileStreamRedirector.safeListFiles(ModClassLoader.getModsFolder()));
            
            ZipInformationCache.load(ModClassLoader.getMinecraftDir(), modList);
			
			configFile = new File(ModClassLoader.getMinecraftDir(), "config/CCLoader/mods.cfg");
			if(!configFile.getParentFile().exists()) configFile.getParentFile().mkdirs();
			if(!configFile.exists())
			configFile.createNewFile();
			
			BufferedReader reader = new BufferedReader(new FileReader(configFile));
			for(String line; (line = reader.readLine()) != null;)
			{
				if(line.indexOf("=") < 0) continue;//skip lines that are not name=value
				String name = line.substring(0, line.indexOf("=")).trim();
				String value = line.substring(line.indexOf("=")+1).trim();
				// Any value but "false" (any case) counts as enabled, e.g. "x=no" is enabled; a
				// repeated name keeps its last line.
				savedMap.put(name,!value.equalsIgnoreCase("false"));
			}
			
			for(Iterator iterator = modList.iterator(); iterator.hasNext();)
			{
				ModZipFile file = (ModZipFile)iterator.next();
				String name = file.getName();
				if(savedMap.containsKey(file.getName()))
				{
					boolean enabled = (Boolean)savedMap.get(name);
					enableMap.put(name, enabled);
					// A saved-enabled mod stays visible unless the restart command is "modgui"; a
					// saved-disabled mod is always hidden.
					if(enabled && (ModClassLoader.restartcommand == null || !ModClassLoader.restartcommand.equals("modgui"))) continue;
					FileStreamRedirector.hideFile(file.file.getPath());
				}
				else
				{
					// Mods missing from the file default to enabled and are hidden only in
					// "modgui" mode; they are written only when save runs.
					enableMap.put(name, true);
					if("modgui".equals(ModClassLoader.restartcommand)) FileStreamRedirector.hideFile(file.file.getPath());
				}
			}
			
			reader.close();
		} 
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
    
    /**
     * Reads the flag set by load or setEnabled.
     */
    public static boolean isModEnabled(ModZipFile modzip)
    {
    	return (Boolean)enableMap.get(modzip.getName());
    }
}
