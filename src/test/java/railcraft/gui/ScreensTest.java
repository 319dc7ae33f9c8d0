/*
 * Exercises the mod's screens with no window: the class setup points game.dir at a temporary
 * directory, gets the game instance and constructs the core mod, and each test starts from a fresh
 * vq with the sent-packet list emptied. show captures what a screen prints while it is set and
 * drawn, so the tests can match that text. The usual path is to click buttons, call e, then check
 * the tile or cart, or, once world.isRemote is set, the newest packet as read through sent.
 */
package railcraft.gui;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import org.junit.*;

import railcraft.common.carts.*;
import railcraft.common.detector.*;
import railcraft.common.structures.*;
import railcraft.common.utility.*;
import unnamed.*;

public class ScreensTest {

	static Minecraft mc;
	vq world;

	@BeforeClass
	public static void game() throws Exception {
		System.setProperty("game.dir", Files.createTempDirectory("rc-screens").toString());
		mc = ModLoader.getMinecraftInstance();
		new mod_RailcraftCore();
	}

	@Before
	public void freshWorld() {
		// Both world and mc.f get the same new vq, so nothing placed by an earlier test is left
		// over; clearing sentPackets means sent and the isEmpty check see only this test's
		// packets.
		world = mc.f = new vq();
		ModLoaderMp.sentPackets.clear();
	}

	/** What the screen prints when shown and drawn. */
	String show(ug screen) {
		// System.out is swapped for a buffer around setting and drawing, and restored in finally
		// even if drawing throws; a screen that is already current is not set a second time.
		PrintStream out = System.out;
		ByteArrayOutputStream drawn = new ByteArrayOutputStream();
		System.setOut(new PrintStream(drawn));
		try {
			if (mc.currentScreen != screen)
				mc.a(screen);
			screen.a(0, 0, 0);
		} finally {
			System.setOut(out);
		}
		return drawn.toString();
	}

	/**
	 * Returns the data of the newest packet; when nothing was sent, get(-1) throws and the test
	 * fails.
	 */
	int[] sent() {
		return ModLoaderMp.sentPackets.get(ModLoaderMp.sentPackets.size() - 1).dataInt;
	}

	@Test
	public void loaderScreenKeepsTheWaitFlagsInStepAndSendsThemFromClients() {
		TileItemLoader tile = new TileItemLoader();
		world.a(2, 64, 3, tile);
		// blockActivated with mc.h is expected to return true and leave a GuiLoader as the current
		// screen.
		assertTrue(tile.blockActivated(mc.h));
		GuiLoader screen = (GuiLoader) mc.currentScreen;
		String drawn = show(screen);
		assertTrue(drawn.contains("\"Item Loader\""));
		assertTrue(drawn.contains("[Wait if Cart is Empty: true]"));
		// Button 1 turns on wait-till-full and is expected to turn on wait-if-empty with it;
		// button 0 then turns empty off, which is expected to clear full as well.
		screen.clickButton(1);
		assertTrue("full implies empty", tile.waitTillFull() && tile.waitIfEmpty());
		screen.clickButton(0);
		assertFalse("empty off clears full", tile.waitTillFull() || tile.waitIfEmpty());
		drawn = show(screen);
		assertTrue(drawn.contains("[Wait till Cart is Full: false]"));
		assertFalse(((GuiToggleButton) screen.s.get(0)).active);

		// On the host, e sends nothing and only marks 2,64,3 for update; with isRemote set, the
		// same call sends the leading value, the coordinates, then the two flags, both 1 because
		// button 1 turned full and empty back on.
		screen.e();
		assertTrue("the host sends nothing", ModLoaderMp.sentPackets.isEmpty());
		assertEquals(Arrays.asList("2,64,3"), world.markedForUpdate);
		world.isRemote = true;
		screen.clickButton(1);
		screen.e();
		assertArrayEquals(new int[]{6363, 2, 64, 3, 1, 1}, sent());
	}

	@Test
	public void tntScreenClampsTheFuse() {
		EntityCartTNT cart = new EntityCartTNT(world, 0, 0, 0);
		cart.setFuse((short) 5);
		GuiCartTNT screen = new GuiCartTNT(cart);
		show(screen);
		// The fuse values traced by the asserts: from 5, button 0 stops at 0; fifty presses of 3
		// and one of 2 stop at 500; button 1 gives 499; on a client, button 0 gives 489, which is
		// sent after the cart's f while the cart itself keeps 499.
		screen.clickButton(0);
		assertTrue(show(screen).contains("Fuse = 0 ticks"));
		for (int i = 0; i < 50; i++)
			screen.clickButton(3);
		screen.clickButton(2);
		assertTrue(show(screen).contains("Fuse = 500 ticks"));
		screen.clickButton(1);
		screen.e();
		assertEquals(499, cart.getFuse());
		world.isRemote = true;
		screen.clickButton(0);
		screen.e();
		assertArrayEquals(new int[]{68789, cart.f, 489}, sent());
		assertEquals(499, cart.getFuse());
		// e on a screen built with no cart is expected not to throw.
		new GuiCartTNT(null).e();
	}

	@Test
	public void controllerBoxScreenStepsTheAspectWithinRange() {
		TileStructureControllerBox tile = new TileStructureControllerBox();
		world.a(1, 2, 3, tile);
		GuiControllerBox screen = new GuiControllerBox(tile);
		assertTrue(show(screen).contains("\"GREEN\""));
		// Stepping below GREEN leaves GREEN, and nine steps up stop at RED, so the aspect stays in
		// range at both ends.
		screen.clickButton(0);
		assertEquals(EnumSignalAspect.GREEN, tile.poweredAspect);
		for (int i = 0; i < 9; i++)
			screen.clickButton(1);
		assertEquals(EnumSignalAspect.RED, tile.poweredAspect);
		world.isRemote = true;
		screen.e();
		assertArrayEquals(new int[]{37427, 1, 2, 3, EnumSignalAspect.RED.getId()}, sent());
	}

	@Test
	public void advancedDetectorScreenTogglesEachFilter() {
		TileDetectorAdvanced tile = new TileDetectorAdvanced();
		world.a(4, 5, 6, tile);
		GuiDetectorAdvanced screen = new GuiDetectorAdvanced(tile);
		assertTrue(show(screen).contains("[TNT]"));
		// Buttons 2, 3 and 7 set explosive, furnace and tank; in the packet these show up as the
		// fourth, sixth and eighth of the eight flags after the coordinates, so the flags follow
		// the tile's order, not the button order.
		screen.clickButton(2);
		screen.clickButton(3);
		screen.clickButton(7);
		assertTrue(tile.explosive && tile.furnace && tile.tank && !tile.animal);
		assertTrue(((GuiToggleButton) screen.s.get(7)).active);
		world.isRemote = true;
		screen.e();
		assertArrayEquals(new int[]{23456, 4, 5, 6, 0, 0, 0, 1, 0, 1, 0, 1}, sent());
	}

	@Test
	public void containerScreensDrawTitlesValuesAndBars() {
		// The tank detector's screen becomes current through blockActivated, and its title is
		// drawn at 43,6.
		assertTrue(new TileDetectorTank().blockActivated(mc.h));
		String drawn = show(mc.currentScreen);
		assertTrue(drawn.contains("\"Detector - Tank\" at 43,6"));
		assertTrue(drawn.contains("\"Filter\""));
		assertTrue(show(new GuiFeedStation(mc.h.ap, new TileFeedStation())).contains("\"Feed Station\""));

		EntityCartEnergy cart = new EntityCartEnergy(world, 0, 0, 0);
		cart.a = 1;
		Packet230ModLoader energy = new Packet230ModLoader();
		// The packet's first value is the cart's f and the second its energy; 150000 out of the
		// 600000 shown as the maximum is a quarter, so the 24-pixel bar is drawn 6 long.
		energy.dataInt = new int[]{cart.f, 150000};
		cart.handleEnergyPacket(energy);
		drawn = show(new GuiEnergyDevice(mc.h.ap, cart));
		assertTrue(drawn.contains("\"MFE Cart\""));
		assertTrue(drawn.contains("\"150000\""));
		assertTrue(drawn.contains("\"/600000\""));
		assertTrue("bar a quarter of 24", drawn.contains("6x17 from texture 176,14"));

		TileCokeOven oven = new TileCokeOven();
		GuiCokeOven ovenScreen = new GuiCokeOven(mc.h.ap, oven);
		// With no cook time nothing is drawn from texture column 176; a cook time of 300 out of
		// 600 then draws the flame and arrow at half, and a creosote level of TANK_CAPACITY draws
		// the 15x22 gauge.
		assertFalse("idle: no bars", show(ovenScreen).contains("from texture 176,"));
		oven.cookTimeTotal = 600;
		oven.cookTime = 300;
		oven.creosote = TileCokeOven.TANK_CAPACITY;
		drawn = show(ovenScreen);
		assertTrue(drawn.contains("\"Coke Oven\""));
		assertTrue("flame half", drawn.contains("14x8 from texture 176,6"));
		assertTrue("arrow half", drawn.contains("13x16 from texture 176,14"));
		assertTrue("full tank", drawn.contains("15x22 from texture 176,30"));
	}
}
