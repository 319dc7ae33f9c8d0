/*
 * Checks that the client file pool's hash log in the game.dir folder keeps a mod's recorded hash
 * while the file's time is unchanged, and rehashes the mod once that time moves.
 */
package codechicken.loader.inside;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ClientFilePoolTest
{
	/**
	 * Starts the synchronizer and polls every 10 ms until its pool reports loaded; there is no
	 * time limit.
	 */
	static ClientFilePool loadPool() throws Exception
	{
		ThreadModSynchronizer.init();
		while(!ThreadModSynchronizer.filePool.loaded())
			Thread.sleep(10);
		return ThreadModSynchronizer.filePool;
	}

	@Test
	public void hashLogIsWrittenAndReusedWhileTheTimeIsUnchanged() throws Exception
	{
		File dir = Files.createTempDirectory("hashlog").toFile();
		System.setProperty("game.dir", dir.getPath());
		File mod = new File(dir, "mods/a.zip");
		mod.getParentFile().mkdirs();
		Files.write(mod.toPath(), "first".getBytes());
		mod.setLastModified(1000000000000L);
		SHA1 first = SHA1.performHash(mod);

		assertTrue(loadPool().hashes.containsKey(first));
		assertTrue(new File(dir, "hashlog.dat").length() > 8);

		// The content changes but the time stays the same, so the entry is still found under the
		// hash of the first content.
		Files.write(mod.toPath(), "second".getBytes());
		mod.setLastModified(1000000000000L);
		assertEquals("mods/a.zip", ((ModHashLogger.HashLog)loadPool().hashes.get(first)).relpath);

		// A time two seconds later makes the pool drop the old hash and record the hash of the new
		// content.
		mod.setLastModified(1000000002000L);
		ClientFilePool pool = loadPool();
		assertFalse(pool.hashes.containsKey(first));
		assertTrue(pool.hashes.containsKey(SHA1.performHash(mod)));
	}
}
