/*
 * Checks how the server mod screen turns an address into a host key, and that the download choice
 * is written to serverdownload.cfg only after it has been toggled, whether the screen is left by
 * button 0 or by key 1.
 */
package codechicken.loader.inside;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Properties;

import net.minecraft.client.Minecraft;

import org.junit.Test;

import unnamed.ne;
import unnamed.wc;
import unnamed.wd;

public class GuiServerModManagerTest
{
	@Test
	public void parseHostForms()
	{
		// The key is the host, an underscore and the port, with 25565 when no port is given or it
		// is not a number; brackets around an IPv6 host are dropped, and a bare address with
		// several colons is kept whole with the default port.
		assertEquals("srv_25565", GuiServerModManager.parseHost("srv"));
		assertEquals("srv_25566", GuiServerModManager.parseHost("srv:25566"));
		assertEquals("srv_25565", GuiServerModManager.parseHost("srv:x"));
		assertEquals("::1_25566", GuiServerModManager.parseHost("[::1]:25566"));
		assertEquals("::1_25565", GuiServerModManager.parseHost("[::1]"));
		assertEquals("fe80::1_25565", GuiServerModManager.parseHost("fe80::1"));
	}

	/**
	 * Loads the file again on each call and returns the entry under the key built from
	 * localhost:25570.
	 */
	private static String saved(File file) throws Exception
	{
		Properties saved = new Properties();
		FileInputStream in = new FileInputStream(file);
		saved.load(in);
		in.close();
		return saved.getProperty("localhost_25570");
	}

	@Test
	public void toggleSavedOnlyAfterChange() throws Exception
	{
		File dir = Files.createTempDirectory("servermods").toFile();
		System.setProperty("game.dir", dir.getPath());
		File file = new File(dir, "config/CCLoader/serverdownload.cfg");
		Minecraft mc = new Minecraft();
		wd multiplayer = new wd(new wc());
		ne entry = new ne("Server 1", "localhost:25570");
		mc.a(multiplayer);

		GuiServerModManager gui = new GuiServerModManager(multiplayer, entry);
		mc.a(gui);
		gui.a();
		assertEquals("localhost_25570", gui.host);
		assertEquals("Don't Download Mods", gui.buttonDownload.e);
		assertEquals("Cancel", gui.buttonReturn.e);
		// Key 1 with nothing changed goes back to the multiplayer screen without creating the
		// file.
		gui.typeKey(1);
		assertSame(multiplayer, mc.currentScreen);
		assertFalse(file.exists());

		gui = new GuiServerModManager(multiplayer, entry);
		mc.a(gui);
		gui.clickButton(1);
		gui.a();
		assertEquals("Download Mods", gui.buttonDownload.e);
		assertEquals("Done", gui.buttonReturn.e);
		gui.clickButton(0);
		assertSame(multiplayer, mc.currentScreen);
		assertEquals("true", saved(file));

		// The saved value is true at this point, so one toggle turns it false, and key 1 saves
		// that although Done was never pressed.
		gui = new GuiServerModManager(multiplayer, entry);
		mc.a(gui);
		gui.clickButton(1);
		gui.typeKey(1);
		assertEquals("false", saved(file));
	}
}
