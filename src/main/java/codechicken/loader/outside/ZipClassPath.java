package codechicken.loader.outside;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javassist.ClassPath;
import javassist.NotFoundException;

/**
 * A javassist class path over one mod jar or zip.
 */
public class ZipClassPath implements ClassPath
{
	File file;
	ZipFile zip;
	
	public ZipClassPath(File file) throws ZipException, IOException
	{
		this.file = file;
		zip = new ZipFile(file);
	}
	
	// Returns null when the archive does not hold the class, so the pool tries its next path.
	public InputStream openClassfile(String classname) throws NotFoundException
	{
		ZipEntry entry = zip.getEntry(classname.replace('.', '/')+".class");
		try
		{
			return entry == null ? null : zip.getInputStream(entry);
		}
		catch(IOException e)
		{
			throw new NotFoundException("Error reading "+classname+" from "+file, e);
		}
	}
	
	public URL find(String classname)
	{
		String name = classname.replace('.', '/')+".class";
		if(zip.getEntry(name) == null) return null;
		try
		{
			return new URL("jar:"+file.toURI()+"!/"+name);
		}
		catch(MalformedURLException e)
		{
			return null;
		}
	}
	
	public String toString()
	{
		return file.getPath();
	}
}
