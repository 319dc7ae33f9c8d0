/*
 * Lays the crash window out at 500 by 100, then checks the two buttons' labels and positions and
 * the restart command each button sets before it calls the game's f.
 */
package codechicken.loader.inside;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeFalse;

import java.awt.Button;
import java.awt.GraphicsEnvironment;

import net.minecraft.client.Minecraft;

import org.junit.Test;

import codechicken.loader.outside.ModClassLoader;

public class ContainerCrashReloadTest
{
	boolean stopped;

	/** Needs a display (Xvfb will do): AWT buttons cannot be made without one. */
	@Test
	public void buttonsSetTheRestartCommand()
	{
		assumeFalse(GraphicsEnvironment.isHeadless());
		// The override of f only sets stopped, so the test can see that each button called it.
		Minecraft.a = new Minecraft()
		{
			public void f()
			{
				stopped = true;
			}
		};
		ContainerCrashReload crash = new ContainerCrashReload();
		crash.setSize(500, 100);
		crash.doLayout();
		Button edit = (Button)crash.getComponent(0);
		Button restart = (Button)crash.getComponent(1);
		assertEquals("Edit Installed Mods", edit.getLabel());
		assertEquals(40, edit.getX());
		assertEquals(260, restart.getX());

		// The listeners are called directly with a null event, so neither handler may read the
		// event.
		restart.getActionListeners()[0].actionPerformed(null);
		assertEquals("main", ModClassLoader.restartcommand);
		assertTrue(stopped);
		stopped = false;
		edit.getActionListeners()[0].actionPerformed(null);
		assertEquals("modgui", ModClassLoader.restartcommand);
		assertTrue("the game stops for the mod screen", stopped);
	}
}
