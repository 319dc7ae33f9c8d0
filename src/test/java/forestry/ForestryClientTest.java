/*
 * Does what the mod loader does at game start, load and then ModsLoaded, once for every test, and
 * checks the client side. It covers the models, GUIs, textures and tile names that get registered;
 * every GUI packet id producing its screen with the right machine; an unknown id throwing; entity
 * packets updating the tile at their coordinates while other packets change nothing; and inventory
 * rendering by metadata, falling back to metadata 0. The game, its world and the mod are static
 * and shared.
 */
package forestry;

import static org.junit.Assert.*;

import buildcraft.api.Orientations;

import forestry.cultivation.*;
import forestry.energy.*;
import forestry.factory.*;
import forestry.storage.*;
import forestry.utils.PacketId;

import forge.MinecraftForgeClient;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Block;
import unnamed.ModLoader;
import unnamed.ModLoaderMp;
import unnamed.Packet230ModLoader;
import unnamed.TileEntity;
import unnamed.mod_Forestry;
import unnamed.uc;
import unnamed.vq;

public class ForestryClientTest
{
	private static mod_Forestry mod;
	private static Minecraft game;

	/** What the game's mod loader does at start. */
	@BeforeClass
	public static void start() throws Exception
	{
		System.setProperty("game.dir", Files.createTempDirectory("forestry").toString());
		game = ModLoader.getMinecraftInstance();
		mod = new mod_Forestry();
		mod.load();
		mod.ModsLoaded();
	}

	private static int id(PacketId id)
	{
		// Turns the enum into the integer id that ModLoaderMp and the mod handlers use.
		return ForestryCore.convertPacketIdToInt(id);
	}

	@Test
	public void clientSetupRegistersModelsGuisTexturesAndTiles()
	{
		assertSame(ForestryCore.machine, Block.blocksList[ForestryCore.blockIdMachine]);
		// The three model ids plus 0 make a set of 4 only when all three are distinct and
		// non-zero. Subtracting 1 then gives 3; a zero or a repeated id lowers the count.
		assertEquals(3, new HashSet<Integer>(Arrays.asList(ForestryClient.byBlockModelId, ForestryClient.blockModelIdEngine,
			ForestryClient.blockModelIdMelange, 0)).size() - 1);
		int guis = 0;
		// Every PacketId whose name ends in GUI must belong to this mod, and there must be exactly
		// 16 of them.
		for(PacketId id : PacketId.values())
			if(id.name().endsWith("GUI"))
			{
				assertSame(id.name(), mod, ModLoaderMp.getGUIMod(id(id)));
				guis++;
			}
		assertEquals(16, guis);
		assertTrue(MinecraftForgeClient.preloadedTextures.containsAll(Arrays.asList(ForestryCore.textureBlocks,
			ForestryCore.textureItems, ForestryCore.textureCrated)));
		assertEquals(Arrays.asList(TextureBiomassFX.class, TextureBiofuelFX.class, TextureMilkFX.class),
			Arrays.asList(game.p.textureFXs.stream().map(Object::getClass).toArray()));
		Class[] tiles = {TileHarvester.class, TileMill.class, TilePlanter.class, TileEngine.class, TileMachine.class};
		String[] names = {"forestry.Harvester", "forestry.Grower", "forestry.Planter", "forestry.Engine", "forestry.Machine"};
		// All five tiles are registered under their names, but only Planter, Engine and Machine,
		// the ones from n=2 on, have a RenderForestryTile.
		for(int n = 0; n < 5; n++)
		{
			assertEquals(names[n], TileEntity.getNameFor(tiles[n]));
			assertEquals(names[n], n >= 2, ModLoader.getTileEntityRenderer(tiles[n]) instanceof RenderForestryTile);
		}
	}

	@Test
	public void eachGuiIdGivesItsScreenWithItsMachine()
	{
		// MushroomFarmGUI reuses GuiArboretum but carries a PlanterMushroom.
		Object[][] cases = {
			{PacketId.ArboretumGUI, GuiArboretum.class, PlanterSaplings.class}, {PacketId.BottlerGUI, GuiBottler.class, MachineBottler.class},
			{PacketId.EngineBronzeGUI, GuiEngineBronze.class, EngineBronze.class}, {PacketId.EngineCopperGUI, GuiEngineCopper.class, EngineCopper.class},
			{PacketId.FarmGUI, GuiFarm.class, PlanterSeeds.class}, {PacketId.FermenterGUI, GuiFermenter.class, MachineFermenter.class},
			{PacketId.ForesterGUI, GuiForester.class, MillForester.class}, {PacketId.GeneratorGUI, GuiGenerator.class, MachineGenerator.class},
			{PacketId.MoistenerGUI, GuiMoistener.class, MachineMoistener.class}, {PacketId.MushroomFarmGUI, GuiArboretum.class, PlanterMushroom.class},
			{PacketId.PeatBogGUI, GuiPeatBog.class, PlanterBog.class}, {PacketId.PlantationGUI, GuiPlantation.class, PlanterRubber.class},
			{PacketId.PumpkinFarmGUI, GuiPumpkinFarm.class, PlanterPumpkins.class}, {PacketId.RaintankGUI, GuiRaintank.class, MachineRaintank.class},
			{PacketId.StillGUI, GuiStill.class, MachineDistillation.class}, {PacketId.CarpenterGUI, GuiCarpenter.class, MachineCarpenter.class}};
		for(Object[] c : cases)
		{
			// As a server's open-GUI message does: the screen is asked of the mod and shown.
			GuiForestry gui = (GuiForestry)ModLoaderMp.HandleGUI(id((PacketId)c[0]));
			assertSame(gui, game.currentScreen);
			assertSame(c[1], gui.getClass());
			// Engine tiles keep their machine in the engine field; all other tiles keep it in
			// machine.
			Machine machine = gui.tile instanceof TileEngine ? ((TileEngine)gui.tile).engine : gui.tile.machine;
			assertSame(c[2], machine.getClass());
		}
		// A screen asked of the mod directly still gets the game's world.
		assertSame(game.f, ((GuiCarpenter)mod.HandleGUI(id(PacketId.CarpenterGUI))).world);
	}

	@Test
	public void unknownGuiIdThrows()
	{
		try
		{
			mod.HandleGUI(id(PacketId.EntityUpdate));
			fail();
		}
		catch(RuntimeException e)
		{
			assertEquals("Tried to open an unknown gui.", e.getMessage());
		}
	}

	/**
	 * The ints are x, y, z of the target tile, then the value to apply.
	 */
	private static Packet230ModLoader packet(PacketId type, int... ints)
	{
		Packet230ModLoader packet = new Packet230ModLoader();
		packet.packetType = id(type);
		packet.dataInt = ints;
		return packet;
	}

	@Test
	public void packetsReachTheNetworkedTileAtTheirPosition()
	{
		TileMachine tile = new TileMachine();
		game.f.a(1, 64, 2, tile);
		// EntityUpdate sets only progress, from the fourth int; EntityDescription sets only the
		// facing, by ordinal.
		mod.HandlePacket(packet(PacketId.EntityUpdate, 1, 64, 2, 7));
		assertEquals(7, tile.progress);
		assertNull(tile.orientation);
		mod.HandlePacket(packet(PacketId.EntityDescription, 1, 64, 2, Orientations.ZPos.ordinal()));
		assertEquals(Orientations.ZPos, tile.orientation);
		assertEquals(7, tile.progress);
	}

	@Test
	public void otherPacketsAreIgnored()
	{
		vq world = game.f;
		TileMachine tile = new TileMachine(), outside = new TileMachine();
		world.a(3, 64, 3, tile);
		world.a(5, 200, 5, outside);
		world.a(6, 64, 6, new TileHarvester());
		// None of these may change anything: a GUI packet type, two packets for a tile at height
		// 200, an update with no tile at its position, and a description sent to a TileHarvester.
		mod.HandlePacket(packet(PacketId.BottlerGUI, 3, 64, 3, 7));
		mod.HandlePacket(packet(PacketId.EntityUpdate, 5, 200, 5, 7));
		mod.HandlePacket(packet(PacketId.EntityDescription, 5, 200, 5, 1));
		mod.HandlePacket(packet(PacketId.EntityUpdate, 4, 64, 4, 7));
		mod.HandlePacket(packet(PacketId.EntityDescription, 6, 64, 6, 1));
		assertEquals(0, tile.progress + outside.progress);
		assertNull(outside.orientation);
	}

	@Test
	public void inventoryRenderUsesMetadataRendererElseMetadataZero()
	{
		uc renderBlocks = new uc(game.f);
		// This renderer is the one setup registered for machine metadata 0, and metadata without
		// its own entry falls back to it.
		RenderForestryTile zero = (RenderForestryTile)ForestryClient.byBlockRenderer.get(new TileRendererIndex(ForestryCore.machine, 0));
		RenderForestryTile two = new RenderForestryTile(), copper = new RenderForestryTile();
		ForestryClient.byBlockRenderer.put(new TileRendererIndex(ForestryCore.machine, 2), two);
		ForestryClient.byBlockRenderer.put(new TileRendererIndex(ForestryCore.copper, 0), copper);
		// The game hands the block to the mod that took its model id.
		ModLoader.RenderInvBlock(renderBlocks, ForestryCore.machine, 2, ForestryCore.machine.d());
		assertEquals("inventory block at -0.5,-0.5,-0.5", two.drawn);
		assertNull(zero.drawn);
		ModLoader.RenderInvBlock(renderBlocks, ForestryCore.machine, 5, ForestryCore.machine.d());
		assertEquals("inventory block at -0.5,-0.5,-0.5", zero.drawn);
		// Called directly with model id 0, the renderer registered for copper metadata 0 draws
		// nothing.
		ForestryClient.RenderInvBlock(renderBlocks, ForestryCore.copper, 0, 0);
		assertNull(copper.drawn);
	}
}
