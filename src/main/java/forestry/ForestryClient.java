/*
 * Client-side setup and dispatch for the mod. load runs ForestryCore.load first, then reserves
 * three block model ids, registers one GUI id per machine, preloads three texture sheets, installs
 * three texture effects and registers the tile classes. HandlePacket sends entity packets to
 * whatever sits at the packet's coordinates. HandleGUI builds a fresh tile and machine pair for a
 * GUI id and wraps it in its screen. The static fields are shared state: load sets the model ids
 * and RenderInvBlock reads byBlockModelId and byBlockRenderer.
 */
package forestry;

import forestry.cultivation.GuiArboretum;
import forestry.cultivation.GuiFarm;
import forestry.cultivation.GuiForester;
import forestry.cultivation.GuiMoistener;
import forestry.cultivation.GuiPeatBog;
import forestry.cultivation.GuiPlantation;
import forestry.cultivation.GuiPumpkinFarm;
import forestry.cultivation.MillForester;
import forestry.cultivation.PlanterBog;
import forestry.cultivation.PlanterMushroom;
import forestry.cultivation.PlanterPumpkins;
import forestry.cultivation.PlanterRubber;
import forestry.cultivation.PlanterSaplings;
import forestry.cultivation.PlanterSeeds;
import forestry.cultivation.TileHarvester;
import forestry.cultivation.TilePlanter;
import forestry.energy.EngineBronze;
import forestry.energy.EngineCopper;
import forestry.energy.GuiEngineBronze;
import forestry.energy.GuiEngineCopper;
import forestry.energy.GuiGenerator;
import forestry.energy.MachineGenerator;
import forestry.energy.TextureMilkFX;
import forestry.energy.TileEngine;
import forestry.factory.GuiBottler;
import forestry.factory.GuiCarpenter;
import forestry.factory.GuiFermenter;
import forestry.factory.GuiStill;
import forestry.factory.MachineBottler;
import forestry.factory.MachineCarpenter;
import forestry.factory.MachineDistillation;
import forestry.factory.MachineFermenter;
import forestry.factory.MachineMoistener;
import forestry.factory.TextureBiofuelFX;
import forestry.factory.TextureBiomassFX;
import forestry.storage.GuiRaintank;
import forestry.storage.MachineRaintank;
import forestry.utils.INetworkedEntity;
import forestry.utils.PacketId;
import forestry.utils.Vect;

import forge.MinecraftForgeClient;

import java.util.HashMap;

import unnamed.BaseModMp;
import unnamed.ModLoader;
import unnamed.ModLoaderMp;
import unnamed.Packet230ModLoader;
import unnamed.kf;
import unnamed.oe;
import unnamed.uc;
import unnamed.ug;

public class ForestryClient
{
	/**
	 * Model id checked by RenderInvBlock; only blocks reporting this id are drawn through
	 * byBlockRenderer. It is zero until load has run.
	 */
	public static int byBlockModelId;
	/**
	 * Reserved by load with the same call as byBlockModelId, so all three ids differ from one
	 * another.
	 */
	public static int blockModelIdEngine;
	public static int blockModelIdMelange;
	/**
	 * Raw map from TileRendererIndex keys to IBlockRenderer values, as the casts in RenderInvBlock
	 * require. Nothing in this class adds entries, so it stays empty unless other code fills it.
	 */
	public static HashMap byBlockRenderer = new HashMap();

	/**
	 * Must run before the model id fields are read. ForestryCore.load is called before any
	 * registration here.
	 */
	public static void load(BaseModMp basemod)
	{
		ForestryCore.load(basemod);

		byBlockModelId = ModLoader.getUniqueBlockModelID(basemod, true);
		blockModelIdEngine = ModLoader.getUniqueBlockModelID(basemod, true);
		blockModelIdMelange = ModLoader.getUniqueBlockModelID(basemod, true);

		// Each id registered here is opened through HandleGUI. The sixteen ids match its sixteen
		// cases, so a new id needs a case there too, or opening it throws.
		ModLoaderMp.RegisterGUI(basemod, ForestryCore.convertPacketIdToInt(PacketId.ArboretumGUI));
		ModLoaderMp.RegisterGUI(basemod, ForestryCore.convertPacketIdToInt(PacketId.BottlerGUI));
		ModLoaderMp.RegisterGUI(basemod, ForestryCore.convertPacketIdToInt(PacketId.EngineBronzeGUI));
		ModLoaderMp.RegisterGUI(basemod, ForestryCore.convertPacketIdToInt(PacketId.EngineCopperGUI));
		ModLoaderMp.RegisterGUI(basemod, ForestryCore.convertPacketIdToInt(PacketId.FarmGUI));
		ModLoaderMp.RegisterGUI(basemod, ForestryCore.convertPacketIdToInt(PacketId.FermenterGUI));
		ModLoaderMp.RegisterGUI(basemod, ForestryCore.convertPacketIdToInt(PacketId.ForesterGUI));
		ModLoaderMp.RegisterGUI(basemod, ForestryCore.convertPacketIdToInt(PacketId.GeneratorGUI));
		ModLoaderMp.RegisterGUI(basemod, ForestryCore.convertPacketIdToInt(PacketId.MoistenerGUI));
		ModLoaderMp.RegisterGUI(basemod, ForestryCore.convertPacketIdToInt(PacketId.MushroomFarmGUI));
		ModLoaderMp.RegisterGUI(basemod, ForestryCore.convertPacketIdToInt(PacketId.PeatBogGUI));
		ModLoaderMp.RegisterGUI(basemod, ForestryCore.convertPacketIdToInt(PacketId.PlantationGUI));
		ModLoaderMp.RegisterGUI(basemod, ForestryCore.convertPacketIdToInt(PacketId.PumpkinFarmGUI));
		ModLoaderMp.RegisterGUI(basemod, ForestryCore.convertPacketIdToInt(PacketId.RaintankGUI));
		ModLoaderMp.RegisterGUI(basemod, ForestryCore.convertPacketIdToInt(PacketId.StillGUI));
		ModLoaderMp.RegisterGUI(basemod, ForestryCore.convertPacketIdToInt(PacketId.CarpenterGUI));

		preloadTexture(ForestryCore.textureBlocks);
		preloadTexture(ForestryCore.textureItems);
		preloadTexture(ForestryCore.textureCrated);

		// One effect object is created for each of the three textures and passed to p.a on the
		// game instance.
		ModLoader.getMinecraftInstance().p.a(new TextureBiomassFX());
		ModLoader.getMinecraftInstance().p.a(new TextureBiofuelFX());
		ModLoader.getMinecraftInstance().p.a(new TextureMilkFX());

		// The string is the name each tile class is registered under. Only the planter, engine and
		// machine classes get a RenderForestryTile; the harvester and mill are registered without
		// a renderer.
		ModLoader.RegisterTileEntity(TileHarvester.class, "forestry.Harvester");
		ModLoader.RegisterTileEntity(TileMill.class, "forestry.Grower");
		ModLoader.RegisterTileEntity(TilePlanter.class, "forestry.Planter", new RenderForestryTile());
		ModLoader.RegisterTileEntity(TileEngine.class, "forestry.Engine", new RenderForestryTile());
		ModLoader.RegisterTileEntity(TileMachine.class, "forestry.Machine", new RenderForestryTile());
	}

	/**
	 * Delegates to ForestryCore with no client-side work of its own.
	 */
	public static void ModsLoaded()
	{
		ForestryCore.ModsLoaded();
	}

	/**
	 * packetType is used as an ordinal into PacketId.values(), so a value outside 0 to
	 * values().length - 1 throws ArrayIndexOutOfBoundsException. Any valid id other than the two
	 * cases below is ignored.
	 */
	public static void HandlePacket(Packet230ModLoader packet)
	{
		switch(PacketId.values()[packet.packetType])
		{
			case EntityUpdate:
				HandleUpdatePacket(packet);
				break;
			case EntityDescription:
				HandleDescriptionPacket(packet);
				break;
		}
	}

	/**
	 * Reads the x, y, z position from dataInt[0..2], so the packet needs at least three ints. It
	 * returns silently when d(...) is false, when b(...) yields null, or when the object is not an
	 * INetworkedEntity.
	 */
	private static void HandleDescriptionPacket(Packet230ModLoader packet)
	{
		Vect pos = new Vect(packet.dataInt[0], packet.dataInt[1], packet.dataInt[2]);

		if(!Proxy.getWorld().d(pos.x, pos.y, pos.z))
			return;

		kf tile = Proxy.getWorld().b(pos.x, pos.y, pos.z);
		if (tile == null)
			return;

		if(tile instanceof INetworkedEntity)
		{
			((INetworkedEntity) tile).fromDescriptionPacket(packet);
		}
	}

	/**
	 * Same lookup and early returns as HandleDescriptionPacket. The only difference is that this
	 * one calls fromPacket instead of fromDescriptionPacket.
	 */
	private static void HandleUpdatePacket(Packet230ModLoader packet)
	{
		Vect pos = new Vect(packet.dataInt[0], packet.dataInt[1], packet.dataInt[2]);

		if(!Proxy.getWorld().d(pos.x, pos.y, pos.z))
			return;

		kf tile = Proxy.getWorld().b(pos.x, pos.y, pos.z);
		if (tile == null)
			return;

		if(tile instanceof INetworkedEntity)
		{
			((INetworkedEntity) tile).fromPacket(packet);
		}
	}

	/**
	 * Never looks up a tile in the world. Each case builds a new, unplaced tile and gives its
	 * constructor-linked machine or engine to the tile, so the two refer to each other. The pair
	 * is then handed, with h.ap of the game instance, to the matching screen.
	 */
	public static ug HandleGUI(int inventoryType)
	{
		PacketId id = ForestryCore.convertPacketIdFromInt(inventoryType);
		switch(id)
		{
			case ArboretumGUI:
			{
				// The machine is assigned before the tile reaches the screen, so the screen
				// receives a tile that already holds its machine.
				TilePlanter tileArboretum = new TilePlanter();
				tileArboretum.machine = new PlanterSaplings(tileArboretum);
				return new GuiArboretum(ModLoader.getMinecraftInstance().h.ap, tileArboretum);
			}
			case BottlerGUI:
			{
				TileMachine tileBottler = new TileMachine();
				tileBottler.machine = new MachineBottler(tileBottler);
				return new GuiBottler(ModLoader.getMinecraftInstance().h.ap, tileBottler);
			}
			// Both engine cases use TileEngine with an engine field instead of a machine. The
			// bronze and copper variants differ only in engine class and screen.
			case EngineBronzeGUI:
			{
				TileEngine tileEngine = new TileEngine();
				tileEngine.engine = new EngineBronze(tileEngine);
				return new GuiEngineBronze(ModLoader.getMinecraftInstance().h.ap, tileEngine);
			}
			case EngineCopperGUI:
			{
				TileEngine tileEngineCopper = new TileEngine();
				tileEngineCopper.engine = new EngineCopper(tileEngineCopper);
				return new GuiEngineCopper(ModLoader.getMinecraftInstance().h.ap, tileEngineCopper);
			}
			case FarmGUI:
			{
				TilePlanter tileFarm = new TilePlanter();
				tileFarm.machine = new PlanterSeeds(tileFarm);
				return new GuiFarm(ModLoader.getMinecraftInstance().h.ap, tileFarm);
			}
			case FermenterGUI:
			{
				TileMachine tileFermenter = new TileMachine();
				tileFermenter.machine = new MachineFermenter(tileFermenter);
				return new GuiFermenter(ModLoader.getMinecraftInstance().h.ap, tileFermenter);
			}
			// The forester is the only case using TileMill, matching the TileMill class registered
			// in load.
			case ForesterGUI:
			{
				TileMill tileForester = new TileMill();
				tileForester.machine = new MillForester(tileForester);
				return new GuiForester(ModLoader.getMinecraftInstance().h.ap, tileForester);
			}
			case GeneratorGUI:
			{
				TileMachine tileGenerator = new TileMachine();
				tileGenerator.machine = new MachineGenerator(tileGenerator);
				return new GuiGenerator(ModLoader.getMinecraftInstance().h.ap, tileGenerator);
			}
			case MoistenerGUI:
			{
				TileMachine tileMoistener = new TileMachine();
				tileMoistener.machine = new MachineMoistener(tileMoistener);
				return new GuiMoistener(ModLoader.getMinecraftInstance().h.ap, tileMoistener);
			}
			// The mushroom farm reuses GuiArboretum and differs from the arboretum case only in
			// its PlanterMushroom.
			case MushroomFarmGUI:
			{
				TilePlanter tileMushroom = new TilePlanter();
				tileMushroom.machine = new PlanterMushroom(tileMushroom);
				return new GuiArboretum(ModLoader.getMinecraftInstance().h.ap, tileMushroom);
			}
			case PeatBogGUI:
			{
				TilePlanter tilePeatBog = new TilePlanter();
				tilePeatBog.machine = new PlanterBog(tilePeatBog);
				return new GuiPeatBog(ModLoader.getMinecraftInstance().h.ap, tilePeatBog);
			}
			case PlantationGUI:
			{
				TilePlanter tilePlantation = new TilePlanter();
				tilePlantation.machine = new PlanterRubber(tilePlantation);
				return new GuiPlantation(ModLoader.getMinecraftInstance().h.ap, tilePlantation);
			}
			case PumpkinFarmGUI:
			{
				TilePlanter tilePumpkinFarm = new TilePlanter();
				tilePumpkinFarm.machine = new PlanterPumpkins(tilePumpkinFarm);
				return new GuiPumpkinFarm(ModLoader.getMinecraftInstance().h.ap, tilePumpkinFarm);
			}
			case RaintankGUI:
			{
				TileMachine tileRaintank = new TileMachine();
				tileRaintank.machine = new MachineRaintank(tileRaintank);
				return new GuiRaintank(ModLoader.getMinecraftInstance().h.ap, tileRaintank);
			}
			case StillGUI:
			{
				TileMachine tileStill = new TileMachine();
				tileStill.machine = new MachineDistillation(tileStill);
				return new GuiStill(ModLoader.getMinecraftInstance().h.ap, tileStill);
			}
			// The carpenter is the only screen that also receives the world from Proxy.getWorld().
			case CarpenterGUI:
			{
				TileMachine tileWrapper = new TileMachine();
				tileWrapper.machine = new MachineCarpenter(tileWrapper);
				return new GuiCarpenter(ModLoader.getMinecraftInstance().h.ap, Proxy.getWorld(), tileWrapper);
			}
			default:
				break;
		}

		// Reached only for ids with no case, since every case returns.
		throw new RuntimeException("Tried to open an unknown gui.");
	}

	/**
	 * Only blocks whose model id equals byBlockModelId are drawn here. The renderer is looked up
	 * by (block, meta). If there is none, the (block, 0) entry is used, so every such block needs a
	 * renderer registered under 0. The -0.5 offsets center the unit block on the origin.
	 */
	public static void RenderInvBlock(uc renderBlocks, oe block, int meta, int modelId)
	{
		// The lookup builds a new TileRendererIndex on each call, so it relies on
		// TileRendererIndex's equals and hashCode matching equal (block, meta) pairs. For example,
		// meta 3 with only (block, 0) registered falls through to the else branch and draws with
		// the meta 0 renderer.
		if(block.d() == byBlockModelId)
		{
			TileRendererIndex index = new TileRendererIndex(block, meta);
			if(byBlockRenderer.containsKey(index))
				((IBlockRenderer)byBlockRenderer.get(index)).inventoryRender(-0.5, -0.5, -0.5, 0.0f, 0.0f);
			else
				((IBlockRenderer)byBlockRenderer.get(new TileRendererIndex(block, 0))).inventoryRender(-0.5, -0.5, -0.5, 0.0f, 0.0f);
		}
	}
	
	/**
	 * Thin wrapper so that callers in this class and elsewhere go through one place to reach the
	 * Forge texture preload.
	 */
	public static void preloadTexture(String filename)
	{
        MinecraftForgeClient.preloadTexture(filename);
	}

}
