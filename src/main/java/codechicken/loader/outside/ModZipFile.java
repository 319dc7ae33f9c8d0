package codechicken.loader.outside;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javassist.ClassPool;
import javassist.CtClass;

/**
 * The classes of one jar or zip in the mods folder. Priority and denied mods come from the
 * information ZipInformationCache pairs with it in onLoad.
 */
public class ModZipFile extends BaseClassCache
{
	public File file;
	ArrayList classes = new ArrayList();
	ZipInformationCache info;
	
	public ModZipFile(File file) throws ZipException, IOException
	{
		this.file = file;
		ZipFile zip = new ZipFile(file);
		for(Enumeration entries = zip.entries(); entries.hasMoreElements();)
		{
			String name = ((ZipEntry)entries.nextElement()).getName();
			if(name.endsWith(".class"))
				classes.add(name.substring(0, name.length()-6).replace('/', '.'));
		}
		zip.close();
	}
	
	public void onLoad()
	{
		info = ZipInformationCache.get(getName());
	}
	
	public int getPriority()
	{
		return info == null ? 0 : info.priority;
	}
	
	public String getName()
	{
		return file.getName();
	}
	
	public BaseClassIterator getIterator()
	{
		return new BaseClassIterator()
		{
			int i = 0;
			
			public String nextClass()
			{
				return i < classes.size() ? (String)classes.get(i++) : null;
			}
		};
	}
	
	/**
	 * Reads the class from this file into the pool, replacing what the pool holds under that name.
	 * A read failure is printed and gives null.
	 */
	public CtClass loadClass(String className, ClassPool classPool)
	{
		try
		{
			ZipFile zip = new ZipFile(file);
			try
			{
				return classPool.makeClass(zip.getInputStream(zip.getEntry(className.replace('.', '/')+".class")));
			}
			finally
			{
				zip.close();
			}
		}
		catch(IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	public void addDeniedMods(String className, HashSet<String> loadedMods, HashSet<String> denied, HashSet<String> wanted)
	{
		if(info != null)
			info.addDeniedMods(className, loadedMods, denied, wanted);
	}
}
