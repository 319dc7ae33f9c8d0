/*
 * Zips a probe class that reads a file and lists a folder, and loads it in a server domain and
 * then in a world domain. In the server domain, reads go to the cl copy first, then the sv copy,
 * then the game's own file, and listings merge the folders. In the world domain, reads go to the
 * copy under saves/w1/worldminecraft.
 */
package codechicken.loader.outside;

import static codechicken.loader.outside.LoaderFixture.*;
import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtNewMethod;

import org.junit.Test;

/**
 * Game code loaded in a server or world domain reads and lists the redirected copies.
 */
public class FileStreamRedirectorTest
{
	@Test
	public void serverAndWorldCopiesWinInOrder() throws Exception
	{
		File game = gameDir();
		CtClass probe = new ClassPool(true).makeClass("unnamed.FileProbe");
		probe.addMethod(CtNewMethod.make("public static String read(String path) { java.io.BufferedReader r = new java.io.BufferedReader(new java.io.FileReader(path)); String s = r.readLine(); r.close(); return s; }", probe));
		probe.addMethod(CtNewMethod.make("public static String[] list(String path) { return new java.io.File(path).list(); }", probe));
		zip(new File(game, "mods/probe.zip"), probe);
		String options = game.getPath()+"/options.txt";
		// These are the sv and cl folders for the key localhost_25565, which the domain
		// serverlocalhost:25565 uses.
		File sv = new File(game, "serverminecraft/localhost_25565_sv"), cl = new File(game, "serverminecraft/localhost_25565_cl");
		write(new File(options), "game");
		write(new File(sv, "options.txt"), "sv");
		write(new File(cl, "options.txt"), "cl");
		write(new File(game, "dir/a.txt"), "game");
		write(new File(sv, "dir/b.txt"), "sv");
		write(new File(cl, "dir/a.txt"), "cl");
		
		// The domain is set before the loader is made; the world case below shows that it still
		// applies after setDefault.
		ModDomainManager.setDomain("serverlocalhost:25565");
		Class c = LoaderStart.newLoader().loadClass("unnamed.FileProbe");
		assertEquals("cl", c.getMethod("read", String.class).invoke(null, options));
		new File(cl, "options.txt").delete();
		assertEquals("sv", c.getMethod("read", String.class).invoke(null, options));
		new File(sv, "options.txt").delete();
		assertEquals("game", c.getMethod("read", String.class).invoke(null, options));
		// The listing merges the game's dir/a.txt with the sv copy's b.txt, and a.txt, also
		// present in cl, appears once.
		String list[] = (String[])c.getMethod("list", String.class).invoke(null, game.getPath()+"/dir");
		Arrays.sort(list);
		assertEquals(Arrays.asList("a.txt", "b.txt"), Arrays.asList(list));
		
		write(new File(game, "saves/w1/worldminecraft/options.txt"), "world");
		ModDomainManager.setDomain("worldw1");
		c = LoaderStart.newLoader().loadClass("unnamed.FileProbe");
		// Restoring the default here does not change the loaded probe, which still reads the world
		// copy.
		ModDomainManager.setDefault();
		assertEquals("world", c.getMethod("read", String.class).invoke(null, options));
	}
}
