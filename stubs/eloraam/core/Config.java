// Stand-in for the eloraam mods' settings: block, item and screen ids kept in a file in the game folder.
package eloraam.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import net.minecraft.client.Minecraft;

public class Config
{
	/** New block ids are taken upwards from here, new item ids (before the 256 shift) from ITEM_BASE. */
	static final int BLOCK_BASE = 180;
	static final int ITEM_BASE = 1200;

	private static Properties props;

	static File getFile()
	{
		return new File(Minecraft.getMinecraftDir(), "config/eloraam.cfg");
	}

	private static Properties load()
	{
		if (props == null)
		{
			props = new Properties();
			File file = getFile();
			if (file.exists())
			{
				try (InputStream in = new FileInputStream(file))
				{
					props.load(in);
				}
				catch (IOException e)
				{
					throw new RuntimeException("Cannot read " + file, e);
				}
			}
		}
		return props;
	}

	/** The id saved under the name, or the first one from BLOCK_BASE saved under no name, then kept under the name. */
	public static int getBlockID(String name)
	{
		return getID(name, BLOCK_BASE);
	}

	/** The item id saved under the name (before the 256 shift), or the first unsaved one from ITEM_BASE. */
	public static int getItemID(String name)
	{
		return getID(name, ITEM_BASE);
	}

	/** The number saved under the name, or the default, then kept under the name. */
	public static int getInt(String name, int def)
	{
		Properties p = load();
		if (p.getProperty(name) == null)
			p.setProperty(name, Integer.toString(def));
		return Integer.parseInt(p.getProperty(name).trim());
	}

	private static int getID(String name, int base)
	{
		Properties p = load();
		while (p.getProperty(name) == null && p.containsValue(Integer.toString(base)))
			base++;
		return getInt(name, base);
	}

	public static void saveConfig()
	{
		File file = getFile();
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file))
		{
			load().store(out, "eloraam ids");
		}
		catch (IOException e)
		{
			throw new RuntimeException("Cannot write " + file, e);
		}
	}
}
