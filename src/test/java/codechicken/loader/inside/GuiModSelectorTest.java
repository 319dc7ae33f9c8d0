/*
 * Drives the mod selector screen over three mods in a game folder, one of them marked false in
 * mods.cfg, and captures what each draw prints to check the order, colours and selection. The
 * config file and the loader are made once for the class, so each test compares the file with what
 * it finds on entry rather than with a fixed text.
 */
package codechicken.loader.inside;

import static codechicken.loader.outside.LoaderFixture.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import javassist.ClassPool;

import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import codechicken.loader.outside.ModClassLoader;

import unnamed.wc;

public class GuiModSelectorTest
{
	static File cfg;
	boolean stopped;
	/**
	 * The override of f only records the call: the save test expects stopped set, and the cancel
	 * test expects it still false.
	 */
	Minecraft mc = new Minecraft()
	{
		public void f()
		{
			stopped = true;
		}
	};
	wc menu = new wc();

	@BeforeClass
	public static void loadMods() throws Exception
	{
		File dir = gameDir();
		// The names are given out of order so that the sorted listing is tested; each zip holds
		// one class named after its file, so alpha.jar gives alpha_jar.A.
		for(String name : new String[]{"beta.zip", "alpha.jar", "gamma.zip"})
			zip(new File(dir, "mods/" + name), new ClassPool(true).makeClass(name.replace('.', '_') + ".A"));
		cfg = write(new File(dir, "config/CCLoader/mods.cfg"), "gamma.zip=false\n");
		// The loader built here reads the mods folder and mods.cfg, and the selector screens work
		// from the mod list it builds.
		new ModClassLoader(new URLClassLoader(new URL[0]), new ClassPool(true));
	}

	@Before
	public void showMenu()
	{
		// Cleared before each test, so a command left by another test cannot satisfy a later
		// assertion.
		ModClassLoader.restartcommand = null;
		mc.a(menu);
	}

	/**
	 * Calls a(0, 0, 0) and then a() while System.out points at a buffer, and returns the captured
	 * text.
	 */
	private String draw(GuiModSelector gui)
	{
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		gui.a(0, 0, 0);
		gui.a();
		System.setOut(old);
		return out.toString();
	}

	@Test
	public void listsSortedTogglesAndSavesThenRestarts() throws Exception
	{
		GuiModSelector gui = new GuiModSelector(menu);
		mc.a(gui);
		String drawn = draw(gui);
		// The sorted order is alpha, beta, gamma; the mods not marked false show 00ff00, and
		// gamma, marked false, shows ff0000.
		assertTrue(drawn, drawn.matches("(?s).*\"alpha.jar\".*00ff00.*\"beta.zip\".*00ff00.*\"gamma.zip\".*ff0000.*"));
		// After sorting, row 2 is gamma, so the next draw selects it.
		mc.clickedRow = 2;
		draw(gui);
		assertTrue(gui.buttonEnabled.h);
		assertEquals("Enable", gui.buttonEnabled.e);
		// Button 1 toggles the selected gamma, and the return button then reads Done.
		gui.clickButton(1);
		draw(gui);
		assertEquals("Disable", gui.buttonEnabled.e);
		assertEquals("Done", gui.buttonReturn.e);
		mc.clickedRow = 0;
		// A double click on row 0 selects alpha and toggles it, so alpha turns ff0000 while gamma
		// stays 00ff00.
		mc.doubleClick = true;
		drawn = draw(gui);
		assertEquals(0, gui.selectedMod);
		assertTrue(drawn, drawn.matches("(?s).*row 0 selected\\s+text \"alpha.jar\".*ff0000.*\"gamma.zip\".*00ff00.*"));
		assertEquals("Enable", gui.buttonEnabled.e);
		// Button 0, with changes made, writes an entry for all three mods and asks for a main
		// restart.
		gui.clickButton(0);
		String saved = new String(Files.readAllBytes(cfg.toPath()));
		assertTrue(saved, saved.contains("alpha.jar=false") && saved.contains("gamma.zip=true") && saved.contains("beta.zip=true"));
		assertEquals("main", ModClassLoader.restartcommand);
		assertTrue(stopped);
	}

	@Test
	public void cancelWithoutChangeGoesBackWritingNothing() throws Exception
	{
		long modified = cfg.lastModified();
		String before = new String(Files.readAllBytes(cfg.toPath()));
		GuiModSelector gui = new GuiModSelector(menu);
		mc.a(gui);
		draw(gui);
		assertEquals("Cancel", gui.buttonReturn.e);
		gui.clickButton(0);
		assertSame(menu, mc.currentScreen);
		assertEquals(before, new String(Files.readAllBytes(cfg.toPath())));
		assertEquals(modified, cfg.lastModified());
		assertNull(ModClassLoader.restartcommand);
		assertFalse(stopped);
	}

	@Test
	public void selectionBoundsAndButtonStates()
	{
		GuiModSelector gui = new GuiModSelector(menu);
		mc.a(gui);
		draw(gui);
		assertFalse(gui.buttonEnabled.h);
		assertFalse(gui.isModEnabled(0));
		gui.toggleModEnabled(0);
		assertFalse(gui.changed);
		// Row 3 lies past the last of the three rows, so the selection stays -1.
		mc.clickedRow = 3;
		draw(gui);
		assertEquals(-1, gui.selectedMod);
		assertFalse(gui.buttonEnabled.h);
		gui.onElementSelected(1);
		draw(gui);
		assertFalse(gui.buttonUpdate.h);
		gui.clickButton(2);
		assertFalse(gui.changed);
		assertTrue(gui.buttonEnabled.h);
	}
}
