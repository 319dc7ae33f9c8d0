/*
 * Builds a class loader that finds mod jars, zips and folders in the mods folder and adds them to
 * the parent URLClassLoader's path through reflection. It then sorts every class those mods hold
 * into two groups: edits of classes already in this loader's own jar or folder, and classes that
 * only mods declare. The constructor sets up the javassist helper loader, clears the cached
 * folders, points FileStreamRedirector at the current domain and lists the mods folder. It then
 * pairs config info with each entry and sorts the classes, filling the static maps that other code
 * reads. loadClass tries the javassist helper first, then the parent, and defines any missing
 * package.
 */
package codechicken.loader.outside;

import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

import javassist.ClassPool;

import unnamed.LoaderProxy;
import unnamed.Packager;
import unnamed.SrcPackager;

@SrcPackager(getName = "CodeChickenLoader", getClasses = { "net.minecraft.src",
"codechicken.loader", "javassist", "au.com.bytecode.opencsv" }, getMappedDirectories = "CodeChickenLoader")
public class ModClassLoader extends URLClassLoader
{
    // The loader whose URLs this one starts from; added URLs, resources, packages and the
    // loadClass fallback all go to it.
    private URLClassLoader parentloader;
    // Helper tried first in loadClass; addZip appends each mod zip to its class pool.
    private ModHelperLoader javassistloader;
    // Protected methods made accessible in the static block; if lookup fails they stay null, so
    // addURL only prints errors and getPackage throws RuntimeException.
    public static Method maddUrl;
    public static Method mgetPackage;
    // Class name to a list of entries that declare a class also found in this loader's own jar or
    // folder; replaced by each cullZipFileEntries.
    public static TreeMap alteredBaseFiles;
    // Class name to ModAlterationInfo for classes absent from the base set; after culling only
    // names declared by two or more entries remain.
    public static TreeMap alteredModFiles;
    // Scanned entries in order: the LoaderBasePatchCache for this loader's own jar first, then one
    // entry per mod jar or zip.
    public static ArrayList modfiles;
    private static File modsfolder;
    private static File minecraftdir;
    // Cached answer of isClient, null until first asked.
    private static Boolean client;
    // When equal to "modgui", ModContentManager.load hides every mod file.
    public static String restartcommand;
    public static Frame mainFrame;
    public static Thread terminatingThread;
    
    // One class name's chosen base declaration plus every other entry that also declares it.
    public static class ModAlterationInfo
    {
        BaseClassCache basemod;
        ArrayList moddingmods;
        
        public ModAlterationInfo(BaseClassCache base)
        {
            basemod = base;
            moddingmods = new ArrayList();
        }
    }
    
    // Runs before any constructor, so the reflective handles exist before addURL or getPackage is
    // called.
    static
    {
        getProtectedMethods();
    }
    
    public ModClassLoader(URLClassLoader loader, ClassPool pool)
    {
        // Later URLs go to parentloader through the overridden addURL, so this loader's own URL
        // list keeps only these initial ones.
        super(loader.getURLs());
        parentloader = loader;
        
        System.out.println("CodeChickenLoader version "+LoaderProxy.class.getAnnotation(Packager.class).getVersion()+" initializing.");
        
        javassistloader = new ModHelperLoader(this);
        try
        {
        	// A failure here is printed and construction goes on without the translator.
        	javassistloader.addTranslator(pool, new BaseTranslator(this));
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        
        // Clears the cached folders so they are resolved again for this domain, and hides the
        // last start's crash window.
        modsfolder = minecraftdir = null;
        if(mainFrame != null) mainFrame.setVisible(false);
        // For example "serverX" sets the server redirect to "X", "worldY" sets the world redirect
        // to "Y", and "default" resets it.
        String domain = ModDomainManager.getDomain();
        
        System.out.println("Loading Domain: "+domain);
        if(domain != null && domain.startsWith("server"))
        {
        	FileStreamRedirector.setServer(domain.substring("server".length()));
        }
        else if(domain != null && domain.startsWith("world"))
        {
        	FileStreamRedirector.setWorld(domain.substring("world".length()));
        }
        else FileStreamRedirector.reset();
        
        // Called before mods are scanned; initSpecificsLast below runs even if scanning threw.
        LoaderProxy.initSpecificsFirst(this);
        try
        {
        	// Any exception in this block skips the remaining steps, so the two maps keep whatever
        	// the previous build left, or null on the first build.
        	modfiles = new ArrayList();
        	modfiles.add(new LoaderBasePatchCache(getJarFile()));
            addModZips(modfiles, FileStreamRedirector.safeListFiles(getModsFolder()));
            registerModInfos();
            sortZipContents();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        LoaderProxy.initSpecificsLast(this);
    }

    // Loads the saved info for the Minecraft folder against modfiles, then calls onLoad on each
    // entry in list order, the base patch cache first.
    private void registerModInfos()
    {
    	System.out.println("Pairing Information from Config to Found Mods");
    	ZipInformationCache.load(getMinecraftDir(), modfiles);
    	for(Iterator iterator = modfiles.iterator(); iterator.hasNext();)
    	{
    		BaseClassCache mod = (BaseClassCache)iterator.next();
    		mod.onLoad();
    	}
    	System.out.println("Complete");
    }
    
    // A null array is reported and ignored. A .jar or .zip file (case-sensitive suffix) becomes a
    // class-pool source, a list entry and a parent URL. A directory only becomes a URL, so
    // cullZipFileEntries never scans its classes. Anything else is skipped.
    public void addModZips(ArrayList modlist, File children[]) throws ZipException, IOException, IllegalArgumentException, SecurityException, NoSuchFieldException, URISyntaxException, NoSuchMethodException
    {
        if(children == null)
        {
            System.out.println("ERROR: Null file list.");
            return;
        }
        
        for(int i = 0; i < children.length; i++)
        {
        	File modfile = children[i];
            if(modfile.isFile() && (modfile.getName().endsWith(".jar") || modfile.getName().endsWith(".zip")))
            {
                addZip(modfile, modlist);
                addURL(modfile.toURI().toURL());
            }
            else if(modfile.isDirectory())
            {
            	addURL(modfile.toURI().toURL());
            }
        }
    }
    
    // Adds the URL to the parent through its protected addURL; a failure is printed and the URL is
    // simply not added.
    @Override
    public void addURL(URL url)
    {
        try
        {
            maddUrl.invoke(parentloader, url);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    // On a client it calls the static getMinecraftDir, or the method named "b" if that is absent.
    // If that fails and the server class exists, it uses this class's location: its folder if it
    // is a jar, the working directory "." if it is a folder. Otherwise it returns null, which is
    // not cached, so the next call retries.
    public static File getMinecraftDir()
    {
    	if(minecraftdir != null) return minecraftdir;
        
        try
        {
            Class minecraft = Class.forName("net.minecraft.client.Minecraft");
            Method m;
            try
            {
                m = minecraft.getDeclaredMethod("getMinecraftDir");
            }
            catch(NoSuchMethodException e)
            {
                m = minecraft.getDeclaredMethod("b");
            }
            return minecraftdir = (File)m.invoke(null);
        }
        catch(Exception e)
        {
            try
            {
                Class.forName("net.minecraft.server.MinecraftServer");
                File file = new File(ModClassLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                
                if(file.isFile() && file.getName().endsWith(".jar"))
                	return minecraftdir = file.getParentFile();
                
                if(file.isDirectory())
                    return minecraftdir = new File(".");
            }
            catch(Exception e1)
            {
            }
            
            return null;
        }
    }
    
    // Resolves "mods" under the Minecraft folder through FileStreamRedirector and creates it if
    // absent; the constructor clears the cache so each domain resolves it again.
    public static File getModsFolder()
    {
        if(modsfolder != null) return modsfolder;

        modsfolder = FileStreamRedirector.safeFile(getMinecraftDir(), "/mods/");
        if(!modsfolder.exists()) modsfolder.mkdirs();
        return modsfolder;
    }
    
    // The code source is the jar when packaged, or the classes folder otherwise; a bad URI prints
    // and gives null.
    public static File getJarFile()
    {
        try
        {
        	return new File(ModClassLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        }
        catch(URISyntaxException e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    // A jar gives its folder; a classes folder is returned as is.
    public static File getJarDir()
    {
    	File jarfile = getJarFile();
    	if(jarfile.isFile()) return jarfile.getParentFile();
    	return jarfile;
    }

    private void sortZipContents() throws URISyntaxException, IOException
    {
        cullZipFileEntries(getBaseFiles(getJarFile())); //split mod classes into base class edits and overlapping mod classes
    }
    
    // Turns each class entry into a dotted name, e.g. "a/b/C.class" becomes "a.b.C" after the
    // 6-character ".class" is cut. A path that is neither a zip nor a folder gives an empty set.
    private TreeSet getBaseFiles(File file) throws IOException
    {
        TreeSet baseclasses = new TreeSet();
        if(file.isFile() && (file.getName().endsWith(".jar") || file.getName().endsWith(".zip")))
        {
            ZipInputStream zipinputstream = new ZipInputStream(new FileInputStream(file));
            while(true)
            {
                ZipEntry zipentry;
                if((zipentry = zipinputstream.getNextEntry()) == null) break;
                String classname = zipentry.getName();
                if(!zipentry.isDirectory() && classname.endsWith(".class"))
                {
                    classname = classname.replace("/", ".").replace("\\", ".");
                    classname = classname.substring(0, classname.length() - 6);
                    baseclasses.add(classname);
                }
            }
            zipinputstream.close();
        }
        else if(file.isDirectory())
        {
            addFromDirectory(baseclasses, file, file);
        }
        return baseclasses;
    }
    
    // Recurses through the tree, keeping base fixed so each name is relative to the root folder.
    private void addFromDirectory(TreeSet baseclasses, File base, File search)
    {
        for(File child : search.listFiles())
        {
            if(child.isDirectory())
            {
                addFromDirectory(baseclasses, base, child);
            }
            else if(child.getName().endsWith(".class"))
            {
                String classname = getRelativePath(base, child);
                classname = classname.replace('/', '.').replace('\\', '.');
                classname = classname.substring(0, classname.length() - 6);
                baseclasses.add(classname);
            }
        }
    }
    
    // E.g. parent "/x/bin" and child "/x/bin/a/B.class" give "a/B.class"; the +1 skips the
    // separator. It gives null if parent is a file or the child path does not start with the
    // parent path.
    public static String getRelativePath(File parent, File child)
    {
        if(parent.isFile()) return null;
        if(!child.getPath().startsWith(parent.getPath())) return null;
        return child.getPath().substring(parent.getPath().length() + 1);
    }
    
	// Replaces both maps, then walks every class of every entry in modfiles order. Names in the
	// base set become edits; all others go through addModEntry.
	private void cullZipFileEntries(TreeSet<String> basefiles) throws IOException
    {
        alteredBaseFiles = new TreeMap<String, ArrayList<BaseClassCache>>();
        alteredModFiles = new TreeMap<String, ModAlterationInfo>();
        for(Iterator iterator1 = modfiles.iterator(); iterator1.hasNext();)
        {
            BaseClassCache zip = (BaseClassCache)iterator1.next();
            System.out.println("Scanning " + zip.getName());
            BaseClassIterator iterator = zip.getIterator();
            String classname;
            while((classname = iterator.nextClass()) != null)
            {
                if(basefiles.contains(classname))
                {
                	addEntry(classname, zip);
                }
                else
                {
                	addModEntry(classname, zip);
                }
            }
        }

        // Drops classes only one entry declared, so the map keeps only conflicts.
        for(Iterator iterator = alteredModFiles.entrySet().iterator(); iterator.hasNext();) 
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            if(((ModAlterationInfo)entry.getValue()).moddingmods.size() == 0) 
            {
                iterator.remove();
            }
        }
    }
    
    // The first declaration becomes the base. Later ones are decided by the current base's
    // priority, not the new entry's. With 0 the new entry is only warned about and not recorded.
    // With 1 the old base moves to moddingmods and the new entry becomes base. Any other value
    // appends the new entry. E.g. A (priority 2) then B gives base A and [B]; A (priority 1) then
    // B gives base B and [A].
    private void addModEntry(String classname, BaseClassCache zip)
	{
    	if(alteredModFiles.containsKey(classname))
		{
			ModAlterationInfo minfo = (ModAlterationInfo)alteredModFiles.get(classname);
			int basepriority = minfo.basemod.getPriority();
			if(basepriority == 0)
			{
				System.out.println("WARNING: Both "+minfo.basemod.getName()+" and "+zip.getName()+" declare "+classname+" with the same priority. Unable to determine which to use as base");
			}
			else if(basepriority == 1)
			{
				System.out.println("Cacheing ModClass: " + classname);
				minfo.moddingmods.add(minfo.basemod);
				System.out.println("Extra Declaration: " + minfo.basemod.getName());
				minfo.basemod = zip;
				if(minfo.moddingmods.size() == 1)
				{
					System.out.println("Base Declaration: " + zip.getName());
				}
			}
			else
			{
				System.out.println("Cacheing ModClass: " + classname);
				minfo.moddingmods.add(zip);
				System.out.println("Extra Declaration: " + zip.getName());
				if(minfo.moddingmods.size() == 1)
				{
					System.out.println("Base Declaration: " + minfo.basemod.getName());
				}
			}
		}
		else
		{
			alteredModFiles.put(classname, new ModAlterationInfo(zip));
		}
	}
    
	// The list is created on the first edit of a name, and entries follow modfiles order, one per
	// entry that has the class.
	private void addEntry(String name, BaseClassCache zip) {
        ArrayList entries = (ArrayList)alteredBaseFiles.get(name);
        if(entries == null)
        {
            entries = new ArrayList();
            alteredBaseFiles.put(name, entries);
        }
        System.out.println("Cacheing edit: " + name);
        entries.add(zip);
    }
    
    // Resources come only from the parent, which also holds every URL added through addURL.
    public InputStream getResourceAsStream(String name)
    {
        return parentloader.getResourceAsStream(name);
    }

    public URL getResource(String name)
    {
       return parentloader.getResource(name);
    }

    // Synchronized so concurrent requests for one name do not define it twice. LWJGL and this
    // loader's own package skip the helper and come straight from the parent, so they are shared
    // with it.
    public synchronized Class loadClass(String name) throws ClassNotFoundException
    {
        Class classz = findLoadedClass(name);
        if(classz == null)
        {
            if(name.startsWith("org.lwjgl")
            || name.startsWith("codechicken.loader.outside")) {//fast core classes
                return parentloader.loadClass(name);
            }
            
            try
            {
            	classz = javassistloader.loadClass(name);// javassist
			}
            catch(ClassNotFoundException e)
            {
				// A helper failure is printed and the parent is tried next; if the parent cannot
				// find the class either, its ClassNotFoundException propagates.
				System.out.println("Error loading class: "+name);
				(e.getCause() != null ? e.getCause() : e).printStackTrace();
			}
            if (classz == null)

                classz = parentloader.loadClass(name); // classloader

            // The check goes through getPackage below, which asks the parent first; the package is
            // defined with an empty manifest, so it carries no spec or version attributes.
            if (classz != null && name.contains(".")) { //make sure the class's package is defined
                String packagename = name.substring(0, name.lastIndexOf('.'));
                if (getPackage(packagename) == null)
                {
                    definePackage(packagename, new Manifest(), getResource(name.replace('.', '/') + ".class"));
                }
            }
        }
        return classz;
    }
    
    // The same zip feeds both the helper's class pool and the given list, which may be modfiles or
    // ModContentManager's list.
    public void addZip(File zip, Collection modlist) throws ZipException, IOException
    {
    	javassistloader.source.appendClassPath(new ZipClassPath(zip));

    	modlist.add(new ModZipFile(zip));
    }
    
    private static void getProtectedMethods()
    {
        try
        {
            maddUrl = URLClassLoader.class.getDeclaredMethod("addURL", URL.class);
            maddUrl.setAccessible(true);
            
            mgetPackage = ClassLoader.class.getDeclaredMethod("getPackage", String.class);
            mgetPackage.setAccessible(true);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return;
        }
    }
    
    public void setDomain(ProtectionDomain protectionDomain)
    {
    	javassistloader.setDomain(protectionDomain);
    }
    
	public void run(String name, String args[]) throws Throwable
	{
		javassistloader.run(name, args);
	}
	
	// Public wrappers over the protected defineClass, so code outside this class can define
	// classes in this loader.
	public Class _defineClass(String name, byte b[], int off, int len)
    {
        return defineClass(name, b, off, len);
    }
	
	public Class _defineClass(String name, byte b[], int off, int len,ProtectionDomain protectionDomain)
    {
        return defineClass(name, b, off, len, protectionDomain);
    }
	
    // Asks the parent first through reflection, then this loader; a reflection failure becomes a
    // RuntimeException naming the package.
    protected Package getPackage(String name)
    {
    	Package p;
    	try
    	{
    		p = (Package) mgetPackage.invoke(parentloader, name);
		}
    	catch(Exception e)
    	{
			throw new RuntimeException("Error getting package for: "+name, e);
		}
    	return p != null ? p : super.getPackage(name);
    }
    
    // Looks up the client class without initializing it, using this class's loader, and caches the
    // answer.
    public static boolean isClient()
    {
    	if(client != null) return client;
    	
        try
        {
        	Class.forName("net.minecraft.client.Minecraft", false, ModClassLoader.class.getClassLoader());
            return client = true;
        }
        catch(ClassNotFoundException e)
        {
            return client = false;
        }
    }
    
    public static void beforeMcStart()
    {
    	FileLoggerStream.setLogger();
    }
}
