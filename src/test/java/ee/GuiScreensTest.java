/*
 * Shows the EE screens through EEProxy on the shared Minecraft instance, draws each one once, and
 * checks the text and rectangle lines that drawing prints to standard output. Relays of three
 * tiers get the same tile values, but their positions and bar sizes differ. The transmutation
 * tablet screen shows a lock label made from two flags, its energy grouped with commas (the US
 * locale fixes the separator), and an "L" while the learned count runs down.
 */
package ee;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import org.junit.BeforeClass;
import org.junit.Test;
import unnamed.EEProxy;
import unnamed.ModLoader;

public class GuiScreensTest
{
	static Minecraft mc;

	@BeforeClass
	public static void start() throws Exception
	{
		System.setProperty("game.dir", Files.createTempDirectory("ee").toString());
		Locale.setDefault(Locale.US);
		mc = ModLoader.getMinecraftInstance();
	}

	/** What the shown screen prints when drawn once. */
	static String draw()
	{
		// The original stream is put back in finally, so a drawing failure does not leave later
		// output captured.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try
		{
			mc.currentScreen.a(0, 0, 0.0F);
		}
		finally
		{
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void relaysDrawTheirLabelValuesAndBarsFromTheirTile()
	{
		TileRelay[] relays = {new TileRelay(), new TileRelay2(), new TileRelay3()};
		String[][] expected = {
			{"\"Relay\" at 30,6", "\"11\" at 64,80", "\"22\" at 116,80", "\"1\" at 90,19",
				"rect 193,63 14x6 from texture 176,8", "rect 190,38 20x10 from texture 30,177"},
			{"\"Relay MK2\" at 28,6", "\"11\" at 81,81", "\"22\" at 133,81", "\"1\" at 107,19",
				"rect 201,60 14x7 from texture 194,8", "rect 203,35 20x10 from texture 30,183"},
			{"\"Relay MK3\" at 38,6", "\"11\" at 101,95", "\"22\" at 153,95", "\"1\" at 127,19",
				"rect 211,69 14x7 from texture 213,8", "rect 212,29 20x10 from texture 30,195"}};
		for(int n = 0; n < 3; n++)
		{
			TileRelay relay = relays[n];
			relay.kleinDrainPoints = 11;
			relay.kleinChargePoints = 22;
			relay.scaledEnergy = 159;
			relay.burnTimeRemainingScaled = 5;
			relay.relayEnergyScaled = 20;
			if(n == 0)
				EEProxy.displayGuiRelay(mc.f, mc.h, relay);
			else if(n == 1)
				EEProxy.displayGuiRelay2(mc.f, mc.h, (TileRelay2)relay);
			else
				EEProxy.displayGuiRelay3(mc.f, mc.h, (TileRelay3)relay);
			String drawn = draw();
			for(String part : expected[n])
				assertTrue(part + " in " + drawn, drawn.contains(part));
		}
	}

	@Test
	public void tabletDrawsLockGroupedEnergyAndLearnedCountdown()
	{
		// Draw n=0 and n=1 count learned down from 2 to 0 and show "L"; from n=2 on there is no
		// "L". The flags give no lock, matter, fuel, then full.
		TransTabletData tablet = EEProxy.getTransData(mc.h);
		EEProxy.displayGuiTransTablet(mc.h);
		tablet.emc = 1234567;
		tablet.learned = 2;
		String[] locks = {"No Lock", "Matter", "Fuel", "Full Lock"};
		for(int n = 0; n < 4; n++)
		{
			tablet.fuelLock = n >= 2;
			tablet.matterLock = n % 2 == 1;
			String drawn = draw();
			assertTrue(drawn, drawn.contains("\"" + locks[n] + "\" at 110,6"));
			assertTrue(drawn, drawn.contains("\"EMC: 1,234,567\" at 6,106"));
			assertEquals(drawn, n < 2, drawn.contains("\"L\" at 98,36"));
		}
		assertEquals(0, tablet.learned);
	}
}
