/*
 * Collects the names of classes stored under "loaderpatch/" in a jar, zip or directory, then hands
 * them out one by one and loads their bytecode as javassist classes. The constructor scans the
 * source once and fills the classes list. getIterator walks that list by index, and loadClass
 * reopens the source for each class it builds.
 */
package codechicken.loader.outside;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javassist.ClassPool;
import javassist.CtClass;

public class LoaderBasePatchCache extends BaseClassCache
{
	public class LoaderPatchIterator extends BaseClassIterator
	{
		/**
		 * Starts before the first element so the first nextClass call returns index 0; null is
		 * returned once the list is used up.
		 */
		int i = -1;
		
		public String nextClass()
		{
			i++;
			if(i == classes.size())
				return null;
			
			return (String) classes.get(i);
		}
	}
	
	ArrayList classes = new ArrayList();
    File jarfile;
    
    public LoaderBasePatchCache(File jarfile)
    {
    	this.jarfile = jarfile;
    	
    	// A read failure is only printed, leaving whatever names were collected before it.
    	try {
			getBaseFiles();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
	private void getBaseFiles() throws IOException
	{
		if(jarfile.isFile() && (jarfile.getName().endsWith(".jar") || jarfile.getName().endsWith(".zip")))
		{
			ZipInputStream zipStream = new ZipInputStream(new FileInputStream(jarfile));
			try
			{
				while(true)
				{
					ZipEntry zipEntry = zipStream.getNextEntry();
					if(zipEntry == null)
						break;
					
					String entryName = zipEntry.getName();
				
					if(zipEntry.isDirectory() || !entryName.startsWith("loaderpatch/") || !entryName.endsWith(".class"))
						continue;
					// Example: "loaderpatch/a/b/Foo.class" becomes "loaderpatch.a.b.Foo.class";
					// dropping 12 characters ("loaderpatch.") and then 6 (".class") gives
					// "a.b.Foo".
					String classname = entryName.replace("/", ".");
					classname = classname.substring(12);
					classname = classname.substring(0, classname.length()-6);
					classes.add(classname);
					System.out.println("Added "+classname);
				}
			}
			finally
			{
				zipStream.close();
			}
		}
		else if(jarfile.isDirectory())
		{
			addFromDirectory(jarfile, jarfile);
		}
	}
	
	private void addFromDirectory(File baseDir, File dir)
	{
		for(File file : dir.listFiles())
		{
			// The relative path must use "/" separators for the "loaderpatch/" prefix test to
			// match.
			String filepath = BaseUtils.getRelativePath(baseDir, file);
			if(file.isDirectory())
			{
				addFromDirectory(baseDir, file);
			}
			else if(filepath.startsWith("loaderpatch/") && filepath.endsWith(".class"))
			{
				String classname = filepath.replace("/", ".");
				classname = classname.substring(12);
				classname = classname.substring(0, classname.length()-6);
				classes.add(classname);
			}
			
		}
	}
    
    public int getPriority()
    {
    	return -1;
    }

    public String getName()
    {
    	return "CodeChicken Loader";
    }
	
	/**
	 * Patch classes deny no mods, so this is empty.
	 */
	public void addDeniedMods(String className, HashSet loadedMods, HashSet deniedMods, HashSet wantedMods)
	{
	}
	
	public BaseClassIterator getIterator()
	{
		return new LoaderPatchIterator();
	}
	
	public CtClass loadClass(String fullclassname, ClassPool classpool)
	{	
		// Rebuilds the entry path from the dotted name, reversing the scan, e.g. "a.b.Foo" gives
		// "loaderpatch/a/b/Foo.class".
		String filename = "loaderpatch/"+fullclassname.replace('.', '/')+".class";
		InputStream in = null;
		ZipFile zipfile = null;
		try
		{
			if(jarfile.isFile() && (jarfile.getName().endsWith(".jar") || jarfile.getName().endsWith(".zip")))
			{
				zipfile = new ZipFile(jarfile);
				in = zipfile.getInputStream(zipfile.getEntry(filename));
				return classpool.makeClass(in);
			}
			else if(jarfile.isDirectory())
			{
				in = new FileInputStream(new File(jarfile, filename));
				return classpool.makeClass(in);
			}
			// A source that is neither a .jar/.zip file nor a directory yields null, as do read
			// errors.
			return null;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
		finally
		{
			// The stream and the zip file are closed here on every path, including after makeClass
			// returns.
			try
			{
				if(in != null)
					in.close();
				if(zipfile != null)
					zipfile.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
}
