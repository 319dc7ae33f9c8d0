package codechicken.loader.outside;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Whether to download a server's mods, per server, kept in config/CCLoader/serverdownload.cfg as
 * host=true or host=false lines. A server not in the file is not downloaded from.
 */
public class ServerDownloadManager
{
	static Properties downloads;
	
	private static File getFile()
	{
		return new File(ModClassLoader.getMinecraftDir(), "config/CCLoader/serverdownload.cfg");
	}
	
	private static Properties getDownloads()
	{
		if(downloads == null)
		{
			downloads = new Properties();
			try
			{
				if(getFile().exists())
				{
					FileInputStream in = new FileInputStream(getFile());
					downloads.load(in);
					in.close();
				}
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
		return downloads;
	}
	
	public static boolean shouldDownload(String host)
	{
		return Boolean.parseBoolean(getDownloads().getProperty(host));
	}
	
	public static void setDownload(String host, boolean download)
	{
		getDownloads().setProperty(host, Boolean.toString(download));
	}
	
	public static void save()
	{
		try
		{
			getFile().getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(getFile());
			getDownloads().store(out, null);
			out.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
}
