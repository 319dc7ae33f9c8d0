/*
 * Runs the client against a local GameServer that serves three mods, and checks the mod exchange:
 * which files cross the connection, where they land under the server's sv folder, the restart
 * command and domain that follow, and what cancelling does. Each test gets a fresh server folder
 * and server, started with port 0 and read back with getPort, and captures standard output so that
 * the server's messages can be matched. The game folder and the client's single held mod are made
 * once for the class.
 */
package codechicken.loader.inside;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javassist.ClassPool;

import net.minecraft.client.Minecraft;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import codechicken.loader.outside.ModClassLoader;
import codechicken.loader.outside.ModContentManager;
import codechicken.loader.outside.ModZipFile;
import codechicken.loader.outside.ModDomainManager;
import codechicken.loader.outside.ServerDownloadManager;

import server.GameServer;
import unnamed.LoaderProxy;
import unnamed.wc;

public class ModDownloadTest
{
	static File dir;
	File serverMods;
	GameServer server;
	Minecraft mc = new Minecraft();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	PrintStream stdout = System.out;

	@BeforeClass
	public static void startGame() throws Exception
	{
		dir = Files.createTempDirectory("download").toFile();
		System.setProperty("game.dir", dir.getPath());
		// held.zip is built exactly as the server's beta.zip is, so the client already holds
		// beta's bytes under another name.
		write(new File(dir, "mods/held.zip"), "beta");
		LoaderProxy.onMcStart();
	}

	@Before
	public void startServer() throws Exception
	{
		serverMods = Files.createTempDirectory("servermods").toFile();
		write(new File(serverMods, "alpha.zip"), "alpha");
		write(new File(serverMods, "beta.zip"), "beta");
		write(new File(serverMods, "sub/gamma.jar"), "gamma");
		server = new GameServer(0, serverMods);
		// The server runs on its own thread so that the test thread can go on ticking the client.
		new Thread(server::run).start();
		// Autoflush sends each printed line to the buffer at once, which is what tickUntil and its
		// timeout message read.
		System.setOut(new PrintStream(out, true));
		Minecraft.a = mc;
		mc.a(new wc());
	}

	@After
	public void stopServer() throws Exception
	{
		System.setOut(stdout);
		server.close();
		ModClassLoader.restartcommand = null;
		// Returns to the default domain so the next test does not start inside a server domain.
		ModDomainManager.setDefault();
	}

	/** A mod holding one class named after the package. */
	static void write(File file, String pkg) throws Exception
	{
		file.getParentFile().mkdirs();
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file));
		ZipEntry entry = new ZipEntry(pkg + "/A.class");
		// A fixed entry time makes zips written with the same package identical byte for byte.
		entry.setTime(0);
		zip.putNextEntry(entry);
		zip.close();
	}

	void assertSameBytes(String relpath) throws Exception
	{
		assertArrayEquals(Files.readAllBytes(new File(serverMods, relpath).toPath()), Files.readAllBytes(new File(svMods(), relpath).toPath()));
	}

	/** Ticks the shown screen until the condition holds. */
	void tickUntil(Callable<Boolean> done) throws Exception
	{
		// Checks the condition, then calls a() on the current screen every 10 ms; after 10 seconds
		// it fails and shows the captured output.
		for(long end = System.currentTimeMillis() + 10000; !done.call(); Thread.sleep(10))
		{
			assertTrue("timed out; output:\n" + out, System.currentTimeMillis() < end);
			mc.currentScreen.a();
		}
	}

	File svMods()
	{
		// For example, port 25570 gives serverminecraft/localhost_25570_sv/mods under the game
		// folder.
		return new File(dir, "serverminecraft/localhost_" + server.getPort() + "_sv/mods");
	}

	@Test
	public void downloadsTheMissingModsAndRestartsInTheServerDomain() throws Exception
	{
		// gamma.jar is already at its path before connecting, so it should not be sent.
		new File(svMods(), "sub").mkdirs();
		Files.copy(new File(serverMods, "sub/gamma.jar").toPath(), new File(svMods(), "sub/gamma.jar").toPath());
		ServerDownloadManager.setDownload("localhost_" + server.getPort(), true);
		mc.connect("localhost:" + server.getPort());
		tickUntil(() -> mc.currentScreen instanceof GuiModDownloader);
		tickUntil(() -> ModClassLoader.restartcommand != null);

		// The restart command is "server" followed by the address, and the same text becomes the
		// domain.
		assertEquals("serverlocalhost:" + server.getPort(), ModClassLoader.restartcommand);
		assertEquals(ModClassLoader.restartcommand, ModDomainManager.getDomain());
		assertSameBytes("alpha.zip");
		assertSameBytes("beta.zip");
		assertSameBytes("sub/gamma.jar");
		// Only the mod the client held under no name at all crossed the connection.
		assertTrue(out.toString().contains("Server: sending alpha.zip"));
		assertFalse(out.toString().contains("Server: sending beta.zip"));
		assertFalse(out.toString().contains("Server: sending sub/gamma.jar"));
		// The loader made for that domain, and so its mod screen, sees the server's mods.
		new ModClassLoader(new URLClassLoader(new URL[0]), new ClassPool(true));
		TreeSet names = new TreeSet();
		for(Object mod : ModContentManager.modList)
			names.add(((ModZipFile)mod).getName());
		assertEquals("[alpha.zip, beta.zip]", names.toString());

		// Back in that server's domain with every file in place, the exchange ends with no restart.
		ModClassLoader.restartcommand = null;
		mc.connect("localhost:" + server.getPort());
		tickUntil(() -> out.toString().contains("Server: the player ended the mod exchange"));
		tickUntil(() -> "The server's mods are in place".equals(GuiModDownloader.message));
		assertNull(ModClassLoader.restartcommand);
	}

	@Test
	public void withDownloadOffNothingIsFetched() throws Exception
	{
		// This test never turns downloading on for its server's key, so the exchange ends with
		// nothing fetched.
		mc.connect("localhost:" + server.getPort());
		tickUntil(() -> out.toString().contains("Server: the player ended the mod exchange"));
		assertEquals("Not downloading mods from this server", GuiModDownloader.message);
		assertFalse(svMods().exists());
		assertNull(ModClassLoader.restartcommand);
	}

	@Test
	public void cancelStopsTheExchange() throws Exception
	{
		ServerDownloadManager.setDownload("localhost_" + server.getPort(), true);
		mc.connect("localhost:" + server.getPort());
		tickUntil(() -> GuiModDownloader.message.startsWith("Downloading"));
		// Button 0 on the download screen cancels; join waits up to 5 seconds for the synchronizer
		// thread to end.
		mc.currentScreen.clickButton(0);
		ThreadModSynchronizer.instance.join(5000);

		assertFalse(ThreadModSynchronizer.instance.isAlive());
		assertTrue(mc.currentScreen instanceof wc);
		assertNull(ModClassLoader.restartcommand);
		// alpha.zip, the one file the server would have sent, is not left in the sv folder.
		assertFalse(new File(svMods(), "alpha.zip").exists());
	}
}
