/*
 * Boots the Railcraft core as a ModLoader multiplayer mod. The constructor rejects a duplicate
 * install, registers eight modules with the module manager and marks only CORE loaded; load() then
 * initializes CORE and turns on in-game ticks. Each tick runs the Buildcraft and IC2 integration
 * hooks, and every tenth tick it flips signal blinking and saves channel and save data. It routes
 * mod packets and tile-entity packets to carts, tiles, rails, structures and detectors, and it
 * builds GUIs and picks block renderers by id. Packets 4 and 7 leave a tile or entity in fields
 * that HandleGUI reads later, so they must arrive before that GUI opens.
 */
package unnamed;

import forge.MinecraftForge;
import forge.MinecraftForgeClient;

import java.util.Map;
import java.util.logging.Level;

import net.minecraft.client.Minecraft;

import railcraft.Railcraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftInstallationException;
import railcraft.common.RailcraftSaveData;
import railcraft.common.carts.EntityCartEnergy;
import railcraft.common.carts.EntityCartTNT;
import railcraft.common.carts.EntityCartTank;
import railcraft.common.carts.EntityTunnelBore;
import railcraft.common.detector.TileDetector;
import railcraft.common.detector.TileDetectorAdvanced;
import railcraft.common.detector.TileDetectorAnimal;
import railcraft.common.detector.TileDetectorTank;
import railcraft.common.modules.ModuleAutomation;
import railcraft.common.modules.ModuleBuildcraft;
import railcraft.common.modules.ModuleCore;
import railcraft.common.modules.ModuleExtras;
import railcraft.common.modules.ModuleFactory;
import railcraft.common.modules.ModuleIC2;
import railcraft.common.modules.ModuleInfrastructure;
import railcraft.common.modules.ModuleRails;
import railcraft.common.modules.RailcraftModuleManager;
import railcraft.common.rails.EnumRail;
import railcraft.common.structures.BalancerNetworkManager;
import railcraft.common.structures.EnumSignalAspect;
import railcraft.common.structures.EnumStructure;
import railcraft.common.utility.EnumUtility;
import railcraft.common.utility.TileCokeOven;
import railcraft.common.utility.TileEnergyLoader;
import railcraft.common.utility.TileEnergyUnloader;
import railcraft.common.utility.TileFeedStation;
import railcraft.common.utility.TileLiquidUnloader;
import railcraft.common.utility.TileMinecartDispenser;
import railcraft.common.utility.TileRollingMachine;
import railcraft.common.utility.TileUtilityEnergy;
import railcraft.gui.GuiCokeOven;
import railcraft.gui.GuiDetectorTank;
import railcraft.gui.GuiEnergyDevice;
import railcraft.gui.GuiFeedStation;
import railcraft.gui.GuiLoaderEnergy;
import railcraft.gui.GuiMinecartDispenser;
import railcraft.gui.GuiRollingMachine;
import railcraft.gui.GuiTunnelBore;
import railcraft.gui.GuiUnloaderEnergy;
import railcraft.gui.GuiUnloaderLiquid;
import railcraft.render.EnumStructureRenderer;
import railcraft.render.RenderCart;
import railcraft.render.RenderElevator;
import railcraft.render.RenderRail;
import railcraft.render.RenderTunnelBore;

public final class mod_RailcraftCore extends BaseModMp {
	public static final String VERSION = "3.3.1";
	/**
	 * Assigned in the constructor, so it stays null until ModLoader constructs this mod.
	 */
	public static mod_RailcraftCore instance;

	public static String getRailcraftVersion() {
		return VERSION;
	}

	public mod_RailcraftCore() {
		instance = this;
		try {
			MinecraftForge.versionDetect(getNameAndVersion(), 1, 3, 1);
			// If ModLoader already reports a mod of this name as loaded while this constructor
			// runs, another copy is present. The log entry and the exception stop this copy, and
			// the catch block below wraps that exception.
			if (ModLoader.isModLoaded("mod_RailcraftCore")) {
				ModLoader.getLogger().log(
						Level.SEVERE,
						"{0}: You failed to read the installation instructions. Railcraft is already loaded, please check your mod folder for old versions.",
						getNameAndVersion());
				throw new RailcraftInstallationException(getNameAndVersion() + ": Mulitple versions found!"
                        + "\n************************************************************************************"
                        + "\n You failed to read the installation instructions."
                        + "\n Railcraft is already loaded, please check your mod folder for old versions."
                        + "\n************************************************************************************"
                        + "\n");
			}

			// Register Modules
			RailcraftModuleManager.registerModule(RailcraftModuleManager.Module.CORE, new ModuleCore());
			// Every module is registered here whether or not its add-on mod class is present. Each
			// add-on constructor, such as mod_RailcraftExtras, marks only its own module loaded,
			// and CORE is the one marked here.
			RailcraftModuleManager.registerModule(RailcraftModuleManager.Module.AUTOMATION, new ModuleAutomation());
			RailcraftModuleManager.registerModule(RailcraftModuleManager.Module.INFRASTRUCTURE, new ModuleInfrastructure());
			RailcraftModuleManager.registerModule(RailcraftModuleManager.Module.EXTRAS, new ModuleExtras());
			RailcraftModuleManager.registerModule(RailcraftModuleManager.Module.FACTORY, new ModuleFactory());
			RailcraftModuleManager.registerModule(RailcraftModuleManager.Module.BUILDCRAFT, new ModuleBuildcraft());
			RailcraftModuleManager.registerModule(RailcraftModuleManager.Module.RAILS, new ModuleRails());
			RailcraftModuleManager.registerModule(RailcraftModuleManager.Module.IC2, new ModuleIC2());

			// Load Core Module
			RailcraftModuleManager.markModuleLoaded(RailcraftModuleManager.Module.CORE);

			// The version is recorded last, so it is set only when the duplicate check and every
			// registration have succeeded.
			RailcraftModuleManager.setVersion(VERSION);
		}
		catch (Throwable ex) {
			// Any failure above, the duplicate-install exception included, is logged, stored with
			// setError and rethrown as a RuntimeException, so construction never finishes quietly
			// after an error.
			ModLoader.getLogger().log(Level.SEVERE, "Railcraft Core Initalization Failed: {0}", ex.getMessage());
			RailcraftModuleManager.setError(ex);
			throw new RuntimeException(ex);
		}
	}

	@Override
	public void load() {
		MinecraftForgeClient.preloadTexture("/textures/railcraft.png");
		// Only CORE is initialized here; each other module is initialized from its own add-on mod
		// class's load method.
		RailcraftModuleManager.initializeModule(RailcraftModuleManager.Module.CORE);
		// Registers this mod for in-game tick callbacks. Without this call OnTickInGame is not
		// called, and the blink and save steps never run.
		ModLoader.SetInGameHook(this, true, true);
	}

	@Override
	public String getVersion() {
		return getRailcraftVersion();
	}

	public String getNameAndVersion() {
		return getName() + " " + getVersion();
	}

	@Override
	public int AddFuel(int id, int damage) {
		// The damage value is not passed on, so every damage variant of an item id gets the same
		// fuel value.
		return ModuleFactory.getFuelValues(id);
	}

    /**
     * Counts calls to OnTickInGame; only its remainder modulo 10 is used.
     */
    private int update = 0;

    @Override
    public boolean OnTickInGame(float partialTicks, Minecraft minecraft) {

		// Both integration hooks run on every tick, before the counter changes.
		ModuleBuildcraft.integrateWithBuildcraft();
		ModuleIC2.integrateWithIC2();

		update++;

		// Fires when update is a multiple of ten, as on calls 10, 20 and 30, so the blink state
		// flips once every ten ticks.
		if (update % 10 == 0)
			EnumSignalAspect.invertBlinkState();

		// Uses the same ten-tick period: channel data is saved first, then the Railcraft save
		// data.
		if (update % 10 == 0) {
			BalancerNetworkManager.saveChannelData();
			RailcraftSaveData.saveData();
		}

        return true;
    }

    // Remembered from packets 4 and 7 for the next GUI that is opened
    private kf tempTile;
    private ms tempEntity;

    @Override
    public void HandlePacket(Packet230ModLoader packet) {
        // Types 2, 3, 5 and 7 carry an entity id in dataInt[0], and types 4, 6 and 8 carry x, y, z
        // in dataInt[0..2]. Any other type is ignored.
        if (packet.packetType == 2) {
            ms e = Railcraft.getEntity(Railcraft.getWorld(), packet.dataInt[0]);
            // A packet whose id does not resolve to a TNT cart is dropped. A nonzero dataInt[1]
            // means primed, and dataInt[2] is cast to a short fuse: 80 stays 80, while 70000 wraps
            // to 4464.
            if (e instanceof EntityCartTNT) {
                ((EntityCartTNT) e).setPrimed(packet.dataInt[1] != 0);
                ((EntityCartTNT) e).setFuse((short) packet.dataInt[2]);
            }
        } else if (packet.packetType == 3) {
            ms e = Railcraft.getEntity(Railcraft.getWorld(), packet.dataInt[0]);
            if (e instanceof EntityCartTank) {
                ((EntityCartTank) e).handleFillPacket(packet);
            }
        } else if (packet.packetType == 5) {
            ms e = Railcraft.getEntity(Railcraft.getWorld(), packet.dataInt[0]);
            if (e instanceof EntityCartEnergy) {
                ((EntityCartEnergy) e).handleEnergyPacket(packet);
            }
        } else if (packet.packetType == 6) {
            kf t = Railcraft.getWorld().b(packet.dataInt[0], packet.dataInt[1], packet.dataInt[2]);
            if (t instanceof TileUtilityEnergy) {
                ((TileUtilityEnergy) t).handleEnergyPacket(packet);
            }
        } else if (packet.packetType == 4) {
            // Stored without a type check; HandleGUI checks the type when the matching GUI id
            // arrives.
            tempTile = Railcraft.getWorld().b(packet.dataInt[0], packet.dataInt[1], packet.dataInt[2]);
        } else if (packet.packetType == 7) {
            tempEntity = Railcraft.getEntity(Railcraft.getWorld(), packet.dataInt[0]);
        } else if (packet.packetType == 8) {
            kf t = Railcraft.getWorld().b(packet.dataInt[0], packet.dataInt[1], packet.dataInt[2]);
            if (t instanceof TileFeedStation) {
                ((TileFeedStation) t).handleFeedPacket(packet);
            }
        }
    }

    @Override
    public void HandleTileEntityPacket(int packetId, int x, int y, int z, int[] ints, float[] floats, String[] strings) {
        // Each branch needs both the packet id and world.a(x, y, z) to equal the expected block's
        // bO. A packet whose position holds a different value is ignored.
        vq world = ModLoader.getMinecraftInstance().f;

        // Rail packets pass the whole ints array on, with the rail id still in ints[0].
        if (packetId == 0 && world.a(x, y, z) == RailcraftBlocks.getBlockRailAdvanced().bO) {
            EnumRail r = EnumRail.fromId(ints[0]);
            r.handleTileEntityPacket(world, x, y, z, ints, floats, strings);
        } else if (packetId == 4 && world.a(x, y, z) == RailcraftBlocks.getBlockStructure().bO) {
            EnumStructure s = EnumStructure.fromId(ints[0]);
            // The leading structure id is stripped before dispatch: ints {3, 7, 9} selects
            // structure 3 and passes {7, 9}. ints must hold at least that id.
            int[] payload = new int[ints.length - 1];
            System.arraycopy(ints, 1, payload, 0, payload.length);
            s.handleTileEntityPacket(world, x, y, z, payload, floats, strings);
        } else if (packetId == 1 && world.a(x, y, z) == RailcraftBlocks.getBlockDetector().bO) {
            // Packet ids 1, 5, 7 and 6 select the plain, advanced, animal and tank handlers for
            // the same detector block.
            TileDetector.handleTileEntityPacket(world, x, y, z, ints, floats, strings);
        } else if (packetId == 5 && world.a(x, y, z) == RailcraftBlocks.getBlockDetector().bO) {
            TileDetectorAdvanced.handleTileEntityPacket(world, x, y, z, ints, floats, strings);
        } else if (packetId == 7 && world.a(x, y, z) == RailcraftBlocks.getBlockDetector().bO) {
            TileDetectorAnimal.handleTileEntityPacket(world, x, y, z, ints, floats, strings);
        } else if (packetId == 6 && world.a(x, y, z) == RailcraftBlocks.getBlockDetector().bO) {
            TileDetectorTank.handleTileEntityPacket(world, x, y, z, ints, floats, strings);
        } else if (packetId == 2 && world.a(x, y, z) == RailcraftBlocks.getBlockUtility().bO) {
            EnumUtility u = EnumUtility.fromId(ints[0]);
            // Strips the utility id the same way as for structures.
            int[] payload = new int[ints.length - 1];
            System.arraycopy(ints, 1, payload, 0, payload.length);
            u.handleTileEntityPacket(world, x, y, z, payload, floats, strings);
        }
    }

	@Override
	public ug HandleGUI(int inventoryType) {
		// GUI ids come from the config by key. The three loader and unloader branches need
		// tempTile, set by packet 4, to be of the matching class, or they fall through to return
		// null. The detector tank, dispenser, feed station, bore, coke oven and rolling machine
		// GUIs are each built around a newly constructed object.
		if (inventoryType == RailcraftConfig.getGuiId("net.gui.utility.unloader.liquid")) {
			TileLiquidUnloader tile;
			if (tempTile != null && tempTile instanceof TileLiquidUnloader) {
				tile = (TileLiquidUnloader) tempTile;
				return new GuiUnloaderLiquid(ModLoader.getMinecraftInstance().h.ap, tile);
            }
		} else if (inventoryType == RailcraftConfig.getGuiId("net.gui.utility.loader.energy")) {
            TileEnergyLoader tile;
            if (tempTile != null && tempTile instanceof TileEnergyLoader) {
                tile = (TileEnergyLoader) tempTile;
                return new GuiLoaderEnergy(ModLoader.getMinecraftInstance().h.ap, tile);
            }
        } else if (inventoryType == RailcraftConfig.getGuiId("net.gui.utility.unloader.energy")) {
            TileEnergyUnloader tile;
            if (tempTile != null && tempTile instanceof TileEnergyUnloader) {
                tile = (TileEnergyUnloader) tempTile;
                return new GuiUnloaderEnergy(ModLoader.getMinecraftInstance().h.ap, tile);
            }
        } else if (inventoryType == RailcraftConfig.getGuiId("net.gui.detector.tank")) {
            TileDetectorTank tile = new TileDetectorTank();
            return new GuiDetectorTank(ModLoader.getMinecraftInstance().h.ap, tile);
        } else if (inventoryType == RailcraftConfig.getGuiId("net.gui.utility.minecart.dispenser")) {
            TileMinecartDispenser tile = new TileMinecartDispenser();
            return new GuiMinecartDispenser(ModLoader.getMinecraftInstance().h.ap, tile);
        } else if (inventoryType == RailcraftConfig.getGuiId("net.gui.utility.feed.station")) {
            TileFeedStation tile = new TileFeedStation();
            return new GuiFeedStation(ModLoader.getMinecraftInstance().h.ap, tile);
        } else if (inventoryType == RailcraftConfig.getGuiId("net.gui.cart.bore")) {
            EntityTunnelBore bore = new EntityTunnelBore(Railcraft.getWorld());
            return new GuiTunnelBore(ModLoader.getMinecraftInstance().h.ap, bore);
        } else if (inventoryType == RailcraftConfig.getGuiId("net.gui.cart.energy")) {
            // Uses tempEntity from packet 7; a null value or any other kind of entity yields null.
            if (tempEntity instanceof EntityCartEnergy) {
                EntityCartEnergy cart = (EntityCartEnergy) tempEntity;
                return new GuiEnergyDevice(ModLoader.getMinecraftInstance().h.ap, cart);
            }
        } else if (inventoryType == RailcraftConfig.getGuiId("net.gui.utility.coke.oven")) {
            TileCokeOven oven = new TileCokeOven();
            return new GuiCokeOven(ModLoader.getMinecraftInstance().h.ap, oven);
        } else if (inventoryType == RailcraftConfig.getGuiId("net.gui.utility.rolling.machine")) {
            TileRollingMachine tile = new TileRollingMachine();
            return new GuiRollingMachine(ModLoader.getMinecraftInstance().h.ap, tile);
        }
        // Reached for unknown ids and for failed type checks above.
        return null;
	}

	@Override
	public void AddRenderer(Map entityRenderMap) {
		entityRenderMap.put(EntityTunnelBore.class, new RenderTunnelBore());
		entityRenderMap.put(ajl.class, new RenderCart());
	}

	@Override
	public boolean RenderWorldBlock(
			uc renderblocks,
			aiw world, int x, int y, int z, oe block, int modelId) {
		// Each branch compares modelId with that block's d(), and the null checks skip any getter
		// that returns null. The method returns false when no branch matches.
		if (RailcraftBlocks.getBlockRailAdvanced() != null && modelId == RailcraftBlocks.getBlockRailAdvanced().d()) {
            RenderRail.renderBlock(renderblocks, world, x, y, z, block);
            return true;
		} else if (RailcraftBlocks.getBlockRailElevator() != null && modelId == RailcraftBlocks.getBlockRailElevator().d()) {
			RenderElevator.renderBlock(renderblocks, world, x, y, z, block);
            return true;
		} else if (RailcraftBlocks.getBlockStructure() != null && modelId == RailcraftBlocks.getBlockStructure().d()) {
			// The world's value at x, y, z is read as the structure id, which selects the renderer
			// through EnumStructureRenderer.
			int meta = world.e(x, y, z);
			EnumStructureRenderer.from(EnumStructure.fromId(meta)).getRenderer().renderBlock(renderblocks, world, x, y, z, block);
            return true;
		}
		return false;
	}

}
