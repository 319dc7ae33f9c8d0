package codechicken.loader.inside;

import static codechicken.loader.outside.LoaderFixture.*;
import static org.junit.Assert.*;
import static org.junit.Assume.assumeFalse;

import java.awt.Button;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.TextArea;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import javassist.ClassPool;

import org.junit.BeforeClass;
import org.junit.Test;

import codechicken.loader.outside.LoaderStart;
import codechicken.loader.outside.ModClassLoader;

/**
 * The game started through the loader as LoaderStart does: the loader's patches under loaderpatch/
 * put the Mods button on the main menu, the mod download button on the multiplayer screen, the mod
 * screen first after a modgui restart, and the crash report in the loader's window.
 */
public class ScreensJoinTest
{
	static File dir;

	@BeforeClass
	public static void folder() throws Exception
	{
		dir = gameDir();
		zip(new File(dir, "mods/amod.zip"), new ClassPool(true).makeClass("amod.A"));
	}

	/** One start of the game with these typed lines; gives what it printed. */
	private static String play(String command, InputStream input) throws Throwable
	{
		ModClassLoader.restartcommand = LoaderStart.command = command;
		ModClassLoader loader = LoaderStart.newLoader();
		ModClassLoader.restartcommand = null;

		PrintStream out = System.out;
		InputStream in = System.in;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		System.setIn(input);
		try
		{
			loader.run("net.minecraft.client.Minecraft", new String[0]);
		}
		finally
		{
			System.setOut(out);
			System.setIn(in);
		}
		return printed.toString();
	}

	@Test
	public void menuAndMultiplayerScreenOpenTheLoaderScreens() throws Throwable
	{
		String printed = play(null, new ByteArrayInputStream(("button 2\nserver localhost:25571\nbutton 7\nbutton 1\nbutton 0\n"
				+ "button 0\nbutton 10\nrow 0\nbutton 1\nbutton 0\n").getBytes()));
		assertTrue(printed, printed.contains("button 10 [Mods]"));
		assertTrue(printed, printed.contains("== codechicken.loader.inside.GuiServerModManager"));
		assertTrue(printed, printed.contains("button 1 [Download Mods]"));
		String servers = new String(Files.readAllBytes(new File(dir, "config/CCLoader/serverdownload.cfg").toPath()));
		assertTrue(servers, servers.contains("localhost_25571=true"));
		assertTrue(printed, printed.contains("== codechicken.loader.inside.GuiModSelector"));
		String mods = new String(Files.readAllBytes(new File(dir, "config/CCLoader/mods.cfg").toPath()));
		assertTrue(mods, mods.contains("amod.zip=false"));
		assertEquals("main", ModClassLoader.restartcommand);
	}

	@Test
	public void modguiStartShowsTheModScreenFirst() throws Throwable
	{
		String printed = play("modgui", new ByteArrayInputStream("button 0\n".getBytes()));
		assertTrue(printed, printed.indexOf("== ") == printed.indexOf("== codechicken.loader.inside.GuiModSelector"));
		assertTrue(printed, printed.contains("button 0 [Done]"));
		assertEquals("main", ModClassLoader.restartcommand);
	}

	/** Needs a display (Xvfb will do) for the crash window. */
	@Test
	public void crashShowsTheReportAndTheButtonsInTheWindow() throws Throwable
	{
		assumeFalse(GraphicsEnvironment.isHeadless());
		String printed = play(null, new InputStream()
		{
			byte typed[] = "button x\n".getBytes();
			int at;

			public int read()
			{
				if(at < typed.length)
					return typed[at++];
				// The game waits after the crash: the player clicks "Edit Installed Mods" and leaves.
				Container buttons = (Container)ModClassLoader.mainFrame.getComponent(1);
				((Button)buttons.getComponent(0)).getActionListeners()[0].actionPerformed(null);
				return -1;
			}
		});
		assertTrue(printed, printed.contains("---- Crash report ----"));
		assertTrue(ModClassLoader.mainFrame.isVisible());
		assertTrue(((TextArea)ModClassLoader.mainFrame.getComponent(0)).getText().contains("NumberFormatException"));
		assertEquals("modgui", ModClassLoader.restartcommand);
		// The restart that the click asked for hides the window.
		play("modgui", new ByteArrayInputStream("button 0\n".getBytes()));
		assertFalse(ModClassLoader.mainFrame.isVisible());
		ModClassLoader.mainFrame.dispose();
	}
}
