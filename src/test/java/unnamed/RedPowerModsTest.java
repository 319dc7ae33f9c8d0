/*
 * Starts the lighting, core and array mods through their ModsLoaded calls, in that order, once for
 * the class. The tests check that core still set up first, that screens and renderers are
 * registered per id and meta, and that blocks of the core's custom model are drawn by the renderer
 * set for their meta. Recorder is such a renderer: it adds each world and item draw to the shared
 * drawn list, which the last test compares as text.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import eloraam.array.RenderCell;
import eloraam.base.GuiAdvBench;
import eloraam.base.GuiAlloyFurnace;
import eloraam.base.RenderAdvBench;
import eloraam.base.RenderAlloyFurnace;
import eloraam.core.RenderCustomBlock;
import eloraam.core.RenderHighlight;
import eloraam.core.RenderLib;
import eloraam.lighting.RenderLamp;
import forge.MinecraftForgeClient;
import org.junit.BeforeClass;
import org.junit.Test;

public class RedPowerModsTest
{
	/**
	 * A single core instance is kept so the tests can compare it with the GUI mod lookups and call
	 * its handlers directly.
	 */
	static mod_RedPowerCore core = new mod_RedPowerCore();
	static final List<String> drawn = new ArrayList<String>();

	public static class Recorder extends RenderCustomBlock
	{
		public Recorder(oe block)
		{
			super(block);
		}

		public void renderWorldBlock(uc renderblocks, aiw world, int x, int y, int z, int md)
		{
			drawn.add("world " + block.bO + ":" + md + " at " + x + "," + y + "," + z);
		}

		public void renderInvBlock(uc renderblocks, int md)
		{
			drawn.add("item " + block.bO + ":" + md);
		}
	}

	/** The mods are started as the game does, lighting's ModsLoaded first. */
	@BeforeClass
	public static void start() throws Exception
	{
		System.setProperty("game.dir", Files.createTempDirectory("rpmods").toString());
		new mod_RedPowerLighting().ModsLoaded();
		core.ModsLoaded();
		new mod_RedPowerArray().ModsLoaded();
	}

	@Test
	public void modsInitializeOnceEachCoreFirst()
	{
		// core's blocks took their ids before lighting's
		assertTrue(RedPowerBase.blockAppliance.bO < RedPowerLighting.blockLampOff.bO);
		int highlights = 0;
		for (Object handler : MinecraftForgeClient.highlightHandlers)
			if (handler instanceof RenderHighlight)
				highlights++;
		// Exactly one RenderHighlight is expected, although three mods were started.
		assertEquals(1, highlights);
		assertSame(core, ModLoaderMp.getGUIMod(RedPowerCore.idAFurnaceGUI));
		assertSame(core, ModLoaderMp.getGUIMod(RedPowerCore.idAdvBenchGUI));
		assertTrue(RedPowerCore.customBlockModel >= 0);
		assertTrue(RenderLib.getRenderer(RedPowerBase.blockAppliance.bO, 0) instanceof RenderAlloyFurnace);
		assertTrue(RenderLib.getRenderer(RedPowerBase.blockAppliance.bO, 3) instanceof RenderAdvBench);
		// Meta 1 of the appliance block has no renderer, unlike metas 0 and 3.
		assertNull(RenderLib.getRenderer(RedPowerBase.blockAppliance.bO, 1));
		assertTrue(RenderLib.getRenderer(RedPowerArray.blockArray.bO, 2) instanceof RenderCell);
		assertTrue(RenderLib.getRenderer(RedPowerLighting.blockLampOn.bO, 9) instanceof RenderLamp);
		// Textures are preloaded in the order base, lighting, array.
		assertEquals("[/eloraam/base/base1.png, /eloraam/lighting/lighting1.png, /eloraam/array/array1.png]",
			MinecraftForgeClient.preloadedTextures.toString());
	}

	@Test
	public void screensComeForTheirIdsOnly()
	{
		assertTrue(ModLoaderMp.HandleGUI(RedPowerCore.idAFurnaceGUI) instanceof GuiAlloyFurnace);
		assertTrue(ModLoader.getMinecraftInstance().currentScreen instanceof GuiAlloyFurnace);
		assertTrue(ModLoaderMp.HandleGUI(RedPowerCore.idAdvBenchGUI) instanceof GuiAdvBench);
		// An id one past the bench id gives no screen.
		assertNull(core.HandleGUI(RedPowerCore.idAdvBenchGUI + 1));
	}

	@Test
	public void blocksOfTheCustomModelDrawWithTheirMetasRenderer()
	{
		oe array = RedPowerArray.blockArray;
		// From here on, meta 1 of the array block is drawn by Recorder: ModLoader's dispatch with
		// the custom model id reaches it for both world and item drawing, while the core called
		// with the model id plus one returns false and records nothing, so drawn holds exactly two
		// entries.
		RenderLib.setRenderer(array, 1, Recorder.class);
		vq world = new vq();
		world.setBlockAndMetadata(4, 5, 6, array.bO, 1);
		uc renderer = new uc(world);
		assertTrue(ModLoader.RenderWorldBlock(renderer, world, 4, 5, 6, array, RedPowerCore.customBlockModel));
		ModLoader.RenderInvBlock(renderer, array, 1, RedPowerCore.customBlockModel);
		assertFalse(core.RenderWorldBlock(renderer, world, 4, 5, 6, array, RedPowerCore.customBlockModel + 1));
		core.RenderInvBlock(renderer, array, 1, RedPowerCore.customBlockModel + 1);
		assertEquals("[world " + array.bO + ":1 at 4,5,6, item " + array.bO + ":1]", drawn.toString());
	}
}
