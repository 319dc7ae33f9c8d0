/*
 * Redirects file access under the game directory into per-server or per-world overlay directories.
 * Callers open files through the safe* methods, which normalise the path with formatPath and pass
 * it to redirectPath. That returns the newest overlay copy of the file if one exists, and
 * otherwise the original path. Directory listings merge the original entries with overlay entries
 * by name. All state is static: setServer or setWorld calls reset and then registers overlays, and
 * reset must run before any lookup because minecraftDir starts out null.
 */
package codechicken.loader.outside;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

public class FileStreamRedirector
{
	private static String minecraftDir;
	
	public static void reset()
	{
		System.out.println("Resetting FileStreamRedirector");
		minecraftDir = formatPath(ModClassLoader.getMinecraftDir().getPath());
		redirectDirs.clear();
		hiddenFiles.clear();
	}
	
	public static void setServer(String serverAddress)
	{
		reset();
		System.out.println("Setting FileStreamRedirector Server to: "+serverAddress);
		// Colons are swapped for underscores so a "host:port" address gives a usable folder name,
		// e.g. "localhost:25565" becomes "localhost_25565".
		serverAddress = serverAddress.replace(":", "_");
		// The client directory is added after the server directory, so its files take precedence
		// when both hold the same relative path.
		addRedirection(new File(minecraftDir, "/serverminecraft/"+serverAddress+"_sv"));
		addRedirection(new File(minecraftDir, "/serverminecraft/"+serverAddress+"_cl"));
	}
	
	public static void setWorld(String foldername)
	{
		reset();
		System.out.println("Setting FileStreamRedirector World to: "+foldername);
		addRedirection(new File(minecraftDir, "/saves/"+foldername+"/worldminecraft"));
	}

	public static void addRedirection(File dir)
	{
		if(!dir.exists())
			dir.mkdirs();
            
		// Stored unformatted; order matters because later entries win in redirectPath and
		// safeListFiles.
		redirectDirs.add(dir.getPath());
	}
	
	private static String redirectPath(String name)
	{
		// A name under the jar directory whose file is missing is rewritten relative to the
		// working directory, by replacing the jar directory text with ".".
		if(name.length() > serverDir.length() && name.startsWith(serverDir))
		{
			File f = new File(name);
			if(!f.exists())//doesn't exist
				name = name.replace(serverDir, ".");
		}
		
		// Names outside the game directory pass through unchanged, as do the game directory itself
		// and any name when no overlays are registered.
		if(!name.startsWith(minecraftDir) || redirectDirs.size() == 0 || name.length() == minecraftDir.length())
			return name;
		// Overlays are tried newest first. Example: with game dir "/mc" and overlay
		// "/mc/saves/W/worldminecraft", "/mc/config/a.cfg" becomes
		// "/mc/saves/W/worldminecraft/config/a.cfg" if that file exists.
		for(int i = redirectDirs.size()-1; i >= 0; i--)
		{
			String dir = (String) redirectDirs.get(i);
			File newfile = new File(dir, name.substring(minecraftDir.length()));
			// An overlay directory of the same name does not count, so directory paths keep
			// pointing at the original.
			if(newfile.exists() && !newfile.isDirectory())//only redirect for files
			{
				return newfile.getPath();
			}
		}
		return name;
	}
	
	public static File safeFile(File dir, String filename)
	{
		if(!filename.startsWith("/"))
			filename = "/"+filename;
			
		return safeFile(dir.getPath()+filename);
	}
	
	public static File safeFile(String dirname)
	{
		dirname = formatPath(dirname);
		return new File(redirectPath(dirname));
	}
	
	private static boolean shouldRedirectDir(String dirname)
	{
		// Only the mods directory is replaced wholesale by its overlay copy; other directories are
		// merged.
		if(dirname.equals(minecraftDir+"/mods") && redirectDirs.size() > 0)
			return true;
		return false;
	}

	public static String formatPath(String dirname)
	{
		// Example: "C:\mc\saves\" becomes "C:/mc/saves"; only one trailing slash is removed.
		dirname = dirname.replace('\\', '/');
		
		if(dirname.endsWith("/"))
			dirname = dirname.substring(0, dirname.length()-1);
		return dirname;
	}
	
	public static File safeFile(String dirname, String filename)
	{
		if(!filename.startsWith("/"))
			filename = "/"+filename;
			
		return safeFile(dirname+filename);
	}
	
	public static File safeFile(URI uri)
	{
		return safeFile(uri.getPath());
	}
	
	public static FileInputStream safeInputStream(String name) throws FileNotFoundException
	{
		name = formatPath(name);
		return new FileInputStream(redirectPath(name));
	}

	public static FileReader safeFileReader(String name) throws FileNotFoundException
	{
		name = formatPath(name);
		return new FileReader(redirectPath(name));
	}
	
	public static FileWriter safeFileWriter(String name) throws IOException
	{ 
		name = formatPath(name);
		return new FileWriter(redirectPath(name));
	}

	public static RandomAccessFile safeRandomAccessFile(String name, String mode) throws FileNotFoundException
	{
		name = formatPath(name);
		return new RandomAccessFile(redirectPath(name), mode);
	}

	public static FileOutputStream safeOutputStream(String name) throws FileNotFoundException
	{
		name = formatPath(name);
		return new FileOutputStream(redirectPath(name));
	}
	
	public static File[] safeListFiles(File f)
	{
		return safeListFiles(f, null);
	}
	
	public static File[] safeListFiles(File f, Object filenamefilter)
	{
		File orig[] = doFileList(f, filenamefilter);
		
		String searchpath = formatPath(f.getPath());
		if(!searchpath.startsWith(minecraftDir))
            return orig;
                    
		String searchdir = searchpath.substring(minecraftDir.length());
		if(shouldRedirectDir(searchpath))
		{
			boolean fileExists = false;
			for(Object parent : redirectDirs)
			{
				File newfile = new File((String) parent, searchdir);
				if(newfile.exists())
				{
					fileExists = true;
					break;
				}
			}
			if(!fileExists)//file isn't being redirected
				return orig;
			else
				orig = new File[0];//files are being redirected, the original is 'wrong'
		}
		
		// A missing original directory still lists as empty if some overlay has it, so
		// overlay-only folders appear; otherwise null is returned, as File.listFiles does.
		if(orig == null)//directory doesn't exist
		{
			boolean fileExists = false;
			for(Object parent : redirectDirs)
			{
				File newfile = new File((String) parent, searchdir);
				if(newfile.exists())
				{
					fileExists = true;
					break;
				}
			}
			if(!fileExists)//file isn't being redirected
				return null;
			else
				orig = new File[0];//files are being redirected, the original is 'wrong'
		}
		
		TreeSet<String> names = new TreeSet<String>();//file names
		TreeSet<String> paths = new TreeSet<String>();//actual file paths
		for(File file : orig)//original files override redirected files
		{
			String path = formatPath(file.getPath());
			// Hidden paths are only dropped from the original listing, and their names stay free,
			// so a same-named overlay file is still added in the loop below.
			if(!hiddenFiles.contains(path))
			{
				// Each original entry keeps its name but points at the overlay copy when one
				// exists.
				paths.add(redirectPath(path));
				names.add(file.getName());
			}
		}

		//add files found only in redirects
		for(int j = redirectDirs.size()-1; j >= 0; j--)
		{
			String parent = (String) redirectDirs.get(j);
				
			File newfile = new File(parent, searchdir);
			if(newfile.exists() && newfile.isDirectory())
			{
				for(File file : doFileList(newfile, filenamefilter))
				{
					String path = formatPath(file.getPath());
					// Names already taken by the original listing or by a newer overlay are
					// skipped, so the priority matches redirectPath.
					if(!names.contains(file.getName()))
					{
						paths.add(path);
						names.add(file.getName());
					}
				}
			}
		}
               
		// The result is sorted by full path string, because it comes from the TreeSet, rather than
		// in directory order; each path is passed through safeFile again.
		orig = new File[paths.size()];
		Iterator<String> pathiterator = paths.iterator();
		for(int i = 0; i < orig.length; i++)
			orig[i] = safeFile(pathiterator.next());
               
		return orig;
	}
	
	public static String[] safeList(File f)
	{
		return safeList(f, null);
	}

	public static String[] safeList(File f, Object filenamefilter) {
		File files[] = safeListFiles(f, filenamefilter);
		
		if(files == null)
			return null;
			
		String names[] = new String[files.length];
		// Bare names, as File.list gives them.
		for(int i = 0; i < names.length; i++)
			names[i] = files[i].getName();
		
		return names;
	}
	
	private static File[] doFileList(File f, Object filenamefilter)
	{
		// The filter is typed Object so either filter interface can be passed; null or any other
		// type lists everything.
		if(filenamefilter instanceof FilenameFilter)
			return f.listFiles((FilenameFilter)filenamefilter);
		else if(filenamefilter instanceof FileFilter)
			return f.listFiles((FileFilter)filenamefilter);
		else
			return f.listFiles();
	}

	public static void hideFile(String filename)
	{
		// Formatted so it matches the formatted paths compared in safeListFiles; the set is
		// emptied by reset.
		hiddenFiles.add(formatPath(filename));
	}

	private static ArrayList redirectDirs = new ArrayList();
	private static TreeSet hiddenFiles = new TreeSet();

	/**
	 * Jar directory, fixed when the class is first initialised rather than on reset.
	 */
	private static String serverDir = formatPath(ModClassLoader.getJarDir().getPath());
}
