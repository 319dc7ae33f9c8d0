/*
 * Builds mods into a fresh temporary game folder with javassist, starts loaders through
 * LoaderStart.newLoader, and checks what they print via capture. Five areas are covered: two
 * archives declaring one class, resolved by priorities.cfg; missing classes; mods.cfg enabling,
 * saving and the modgui restart; patch XML configs, malformed ones included, turned into denied
 * and wanted mods; and reading loader patches from a jar or a folder without leaving files open.
 * Each test first calls gameDir so game.dir names its own folder. ModClassLoader.restartcommand,
 * ModContentManager.modList and ModClassLoader.modfiles are static and shared across loaders.
 */
package codechicken.loader.outside;

import static codechicken.loader.outside.LoaderFixture.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtNewMethod;

import org.junit.Test;

/**
 * Mods found in the mods folder: shared classes, mods.cfg and patch configs.
 */
public class ModClassLoaderTest
{
	// a.zip and b.zip both declare unnamed.SharedProbe: who() names the mod, onlyA/onlyB are theirs alone.
	private File sharedMods() throws Exception
	{
		File game = gameDir();
		for(String name : new String[]{"a", "b"})
		{
			// A fresh pool for each mod builds the two copies of the class independently of each
			// other.
			CtClass c = new ClassPool(true).makeClass("unnamed.SharedProbe");
			c.addMethod(CtNewMethod.make("public static String who() { return \""+name+"\"; }", c));
			// a.zip gets onlyA and b.zip gets onlyB, so a loaded class that has both methods is
			// built from both copies.
			c.addMethod(CtNewMethod.make("public static void only"+name.toUpperCase()+"() { }", c));
			zip(new File(game, "mods/"+name+".zip"), c);
		}
		return game;
	}
	
	/**
	 * Writes priorities.cfg, builds a new loader so that file is read again, loads the shared
	 * class, checks each expected output line and method, and returns the answer of who().
	 * getMethod throws NoSuchMethodException when a method is missing, so each method check fails
	 * by that exception, never by a null.
	 */
	private String who(String priorities, String[] methods, String... lines) throws Exception
	{
		write(new File(System.getProperty("game.dir"), "config/CCLoader/priorities.cfg"), priorities);
		ByteArrayOutputStream out = capture();
		Class c = LoaderStart.newLoader().loadClass("unnamed.SharedProbe");
		for(String line : lines)
			assertTrue(line, out.toString().contains(line));
		for(String method : methods)
			assertTrue(method, c.getMethod(method) != null);
		return (String)c.getMethod("who").invoke(null);
	}
	
	@Test
	public void sharedModClassFollowsPriority() throws Exception
	{
		File game = sharedMods();
		who("", new String[0], "WARNING: Both a.zip and b.zip declare unnamed.SharedProbe with the same priority");
		// With a.zip at 1, a.zip's copy is the extra declaration whose who() wins over base b.zip,
		// and both only methods survive; at 2 the roles swap and b answers.
		assertEquals("a", who("a.zip=1", new String[]{"onlyA", "onlyB"}, "Extra Declaration: a.zip", "Base Declaration: b.zip"));
		assertEquals("b", who("a.zip=2", new String[]{"onlyA", "onlyB"}, "Extra Declaration: b.zip", "Base Declaration: a.zip"));
		
		// The outer rule applies while c.zip is not installed, which it never is here, and makes
		// the loader ignore SharedProbe inside b.zip.
		write(new File(game, "config/CCLoader/b.zip.xml"), "<mod notinstalled=\"c.zip\"><mod edit=\"b.zip\"><ignore>unnamed/SharedProbe.class</ignore></mod></mod>");
		// a.zip=2 would make b.zip the extra declaration, but b.zip's copy is ignored, so a
		// answers and only onlyA is present.
		assertEquals("a", who("a.zip=2", new String[]{"onlyA"}));
		try
		{
			LoaderStart.newLoader().loadClass("unnamed.SharedProbe").getMethod("onlyB");
			fail("b.zip's copy was not left out");
		}
		catch(NoSuchMethodException e)
		{
		}
	}
	
	@Test
	public void missingClassIsClassNotFound() throws Exception
	{
		gameDir();
		ModClassLoader loader = LoaderStart.newLoader();
		for(String name : new String[]{"unnamed.NoSuchClass", "java.lang.NoSuchClass"})
		{
			try
			{
				loader.loadClass(name);
				fail(name);
			}
			catch(ClassNotFoundException e)
			{
			}
		}
	}
	
	@Test
	public void modsCfgHidesSavesAndModGui() throws Exception
	{
		File game = gameDir();
		ClassPool pool = new ClassPool(true);
		// Each mod ships its own edit of LoaderProxy that adds a fromX method. Detaching after
		// zipping makes the next pool.get read the unedited class again, so the methods do not
		// pile up.
		for(String name : new String[]{"a", "b", "c"})
		{
			CtClass proxy = pool.get("unnamed.LoaderProxy");
			proxy.addMethod(CtNewMethod.make("public static void from"+name.toUpperCase()+"() { }", proxy));
			zip(new File(game, "mods/"+name+".zip"), proxy);
			proxy.detach();
		}
		File cfg = new File(game, "config/CCLoader/mods.cfg");
		// The first loader writes mods.cfg.
		LoaderStart.newLoader();
		assertTrue(cfg.exists());
		
		// Only "false" turns a mod off here: b.zip=no stays enabled and is saved back as true. The
		// line without "=" does not stop loading.
		write(cfg, "a.zip=false\nb.zip=no\nnot a setting\n");
		ByteArrayOutputStream out = capture();
		Class proxy = LoaderStart.newLoader().loadClass("unnamed.LoaderProxy");
		assertFalse(out.toString().contains("Scanning a.zip"));
		assertTrue(out.toString().contains("Scanning b.zip"));
		assertTrue(out.toString().contains("Scanning c.zip"));
		proxy.getMethod("fromB");
		try
		{
			proxy.getMethod("fromA");
			fail("the disabled mod changed the game");
		}
		catch(NoSuchMethodException e)
		{
		}
		ModZipFile c = null;
		for(Object mod : ModContentManager.modList)
			if(((ModZipFile)mod).getName().equals("c.zip"))
				c = (ModZipFile)mod;
		assertTrue(ModContentManager.isModEnabled(c));
		ModContentManager.setEnabled(c, false);
		// Lines are compared as sets because the saved order is not fixed; c.zip is now false and
		// b.zip is written as true.
		ModContentManager.save();
		assertEquals(new HashSet(Arrays.asList("a.zip=false", "b.zip=true", "c.zip=false")), new HashSet(Files.readAllLines(cfg.toPath())));
		
		Files.copy(new File(game, "mods/b.zip").toPath(), new File(game, "mods/d.zip").toPath());
		// With restartcommand set to modgui, the new loader scans neither b.zip nor the copied
		// d.zip. It is reset to null at once because the field is static and later loaders would
		// see it.
		ModClassLoader.restartcommand = "modgui";
		out = capture();
		LoaderStart.newLoader();
		ModClassLoader.restartcommand = null;
		assertFalse(out.toString().contains("Scanning b.zip"));
		assertFalse(out.toString().contains("Scanning d.zip"));
	}
	
	@Test
	public void patchConfigDeniesAndReportsMalformedFiles() throws Exception
	{
		File game = gameDir();
		for(String name : new String[]{"m", "n", "tag", "attribute", "nesting"})
			zip(new File(game, "mods/"+name+".zip"), new ClassPool(true).makeClass(name+".Probe"));
		File cfg = new File(game, "config/CCLoader");
		// m.zip.xml applies while x.zip is installed: in m.zip it ignores a/Ignored.class and
		// includes a/Kept.class, and in n.zip it ignores a/Kept.class. n.zip.xml applies only
		// while x.zip is missing.
		write(new File(cfg, "m.zip.xml"), "<mod installed=\"x.zip\">\n <mod edit=\"m.zip\">\n  <ignore>a/Ignored.class</ignore>\n  <include>a/Kept.class</include>\n </mod>\n <mod edit=\"n.zip\"><ignore>a/Kept.class</ignore></mod>\n</mod>\n");
		write(new File(cfg, "n.zip.xml"), "<mod notinstalled=\"x.zip\"><mod edit=\"n.zip\"><ignore>a/Ignored.class</ignore></mod></mod>");
		// Three malformed configs: an unknown child tag, an unknown condition attribute, and an
		// edit element at top level. Each one prints its own parse error, and loading still
		// reaches Complete.
		write(new File(cfg, "tag.zip.xml"), "<mod installed=\"x.zip\"><oops/></mod>");
		write(new File(cfg, "attribute.zip.xml"), "<mod wrong=\"x.zip\"/>");
		write(new File(cfg, "nesting.zip.xml"), "<mod edit=\"m.zip\"/>");
		
		ByteArrayOutputStream out = capture();
		LoaderStart.newLoader();
		assertTrue(out.toString().contains("Failed to Parse Config for tag.zip. Invalid tag"));
		assertTrue(out.toString().contains("Failed to Parse Config for attribute.zip. Invalid if attribute name"));
		assertTrue(out.toString().contains("Failed to Parse Config for nesting.zip. Invalid if heirachy"));
		assertTrue(out.toString().contains("Complete"));
		// The m.zip config yields three patch configs, one per ignore or include tag; the
		// indentation does not add any.
		assertEquals("one patch a tag, however indented", 3, ModZipConfig.findAndLoadConfig(cfg, "m.zip").patchConfigs.size());
		
		BaseClassCache m = null, n = null;
		for(Object mod : ModClassLoader.modfiles)
		{
			if(((BaseClassCache)mod).getName().equals("m.zip")) m = (BaseClassCache)mod;
			if(((BaseClassCache)mod).getName().equals("n.zip")) n = (BaseClassCache)mod;
		}
		HashSet installed = new HashSet(Arrays.asList("m.zip", "n.zip", "x.zip"));
		HashSet denied = new HashSet(), wanted = new HashSet();
		// With x.zip installed only m.zip's rules apply. For a.Ignored, m.zip ignores its own
		// copy, so only m.zip is denied and nothing is wanted.
		m.addDeniedMods("a.Ignored", installed, denied, wanted);
		n.addDeniedMods("a.Ignored", installed, denied, wanted);
		assertEquals(new HashSet(Arrays.asList("m.zip")), denied);
		assertTrue(wanted.isEmpty());
		
		denied.clear();
		// For a.Kept, m.zip's rules deny n.zip's copy and mark m.zip's copy as wanted.
		m.addDeniedMods("a.Kept", installed, denied, wanted);
		assertEquals(new HashSet(Arrays.asList("n.zip")), denied);
		assertEquals(new HashSet(Arrays.asList("m.zip")), wanted);
		
		// Without x.zip the roles swap: m.zip's rules are off, n.zip's rule is on, and n.zip is
		// denied for a.Ignored.
		installed.remove("x.zip");
		denied.clear();
		m.addDeniedMods("a.Ignored", installed, denied, wanted);
		n.addDeniedMods("a.Ignored", installed, denied, wanted);
		assertEquals(new HashSet(Arrays.asList("n.zip")), denied);
	}
	
	@Test
	public void loaderPatchesAreReadWithoutKeepingFilesOpen() throws Exception
	{
		File dir = gameDir();
		CtClass patch = new ClassPool(true).makeClass("unnamed.PatchProbe");
		// The same class is written both under a loaderpatch folder in the game folder and inside
		// patches.jar under loaderpatch/, and the cache is built from the jar and then from the
		// game folder.
		patch.writeFile(new File(dir, "loaderpatch").getPath());
		File jar = new File(dir, "patches.jar");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(jar));
		out.putNextEntry(new ZipEntry("loaderpatch/unnamed/PatchProbe.class"));
		out.write(patch.toBytecode());
		out.close();
		for(File source : new File[]{jar, dir})
		{
			LoaderBasePatchCache cache = new LoaderBasePatchCache(source);
			ClassPool pool = new ClassPool(true);
			// Counting the entries of /proc/self/fd before and after the load checks that the read
			// leaves no extra file descriptor open; this relies on a Linux /proc file system.
			int open = new File("/proc/self/fd").list().length;
			assertEquals("unnamed.PatchProbe", cache.loadClass("unnamed.PatchProbe", pool).getName());
			assertEquals(source.getName(), open, new File("/proc/self/fd").list().length);
		}
	}
}
