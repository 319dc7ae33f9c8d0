/*
 * Starts the whole game once with the core, its add-on mods and a minimal mod_BuildCraftFactory
 * slipped into ModLoader's private mod list, while ModLoader's log is copied into a buffer. The
 * tests then check what start-up left behind: loaded mods and modules, replaced carts and recipes,
 * registered content, packet and screen routing, the ten-tick cycle and block renderers. The
 * helpers name, gui and packet pass values through ModLoader, through the config's screen ids and
 * through ModLoaderMp.HandleAllPackets. The tests share static state, so one that replaces mc.f or
 * ticks the core changes what later tests see.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.*;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.*;

import forge.MinecraftForge;
import net.minecraft.client.Minecraft;
import org.junit.BeforeClass;
import org.junit.Test;

import railcraft.common.*;
import railcraft.common.carts.*;
import railcraft.common.detector.*;
import railcraft.common.modules.RailcraftModuleManager;
import railcraft.common.rails.*;
import railcraft.common.structures.*;
import railcraft.common.utility.*;
import railcraft.gui.*;
import railcraft.render.*;

public class RailcraftCoreTest {

	static Minecraft mc;
	static File dir;
	static mod_RailcraftCore core;
	static final ByteArrayOutputStream logged = new ByteArrayOutputStream();
	/**
	 * StreamHandler buffers what it writes, so the tests call flush before reading logged.
	 */
	static final StreamHandler handler = new StreamHandler(logged, new SimpleFormatter());

	@BeforeClass
	public static void startGame() throws Exception {
		dir = Files.createTempDirectory("rc-core").toFile();
		System.setProperty("game.dir", dir.getPath());
		// The handler is attached before the instance is fetched and init runs, so start-up
		// messages are caught as well.
		ModLoader.getLogger().addHandler(handler);
		mc = ModLoader.getMinecraftInstance();
		// Added by reflection to ModLoader's private mods list, so it is already in that list when
		// init runs.
		Field mods = ModLoader.class.getDeclaredField("mods");
		mods.setAccessible(true);
		((List) mods.get(null)).add(new mod_BuildCraftFactory());
		ModLoader.init(mc);
		core = mod_RailcraftCore.instance;
	}

	/** The other mod's factory: the tank module needs it, and its tank block. */
	public static class mod_BuildCraftFactory extends BaseModMp {
		public static oe tankBlock = new oe(4000, Material.glass);

		public String getVersion() {
			return "";
		}

		public void load() {
		}
	}

	static String name(Object thing) {
		// A ww is wrapped in a new yq before naming; any other object goes to getName unchanged.
		return ModLoader.getName(thing instanceof ww ? new yq((ww) thing) : thing);
	}

	static int gui(String tag) {
		return RailcraftConfig.getGuiId(tag);
	}

	static void packet(int type, int... data) {
		Packet230ModLoader packet = new Packet230ModLoader();
		// Carries the core's id, so HandleAllPackets hands it to the core, which acts on the
		// packet type.
		packet.modId = core.getId();
		packet.packetType = type;
		packet.dataInt = data;
		ModLoaderMp.HandleAllPackets(packet);
	}

	@Test
	public void gameStartLoadsCoreAndAddOnsAndFinalizesAllModules() {
		// Every listed add-on and every module value must be loaded, and finding a
		// FactoryOreHandler among the ore handlers shows that the factory module's last step ran.
		for (String mod : new String[]{"Core", "Automation", "Buildcraft", "Extras", "Factory", "IC2", "Infrastructure", "Rails"})
			assertTrue(mod, ModLoader.isModLoaded("mod_Railcraft" + mod));
		for (RailcraftModuleManager.Module module : RailcraftModuleManager.Module.values())
			assertTrue(RailcraftModuleManager.isModuleLoaded(module));
		boolean finalized = false;
		for (Object handler : MinecraftForge.oreHandlers)
			finalized |= handler instanceof FactoryOreHandler;
		assertTrue("the factory's finalize ran", finalized);
		assertTrue(ModLoader.hasInGameHook(core));
		// The config file is written under the temporary game directory.
		assertTrue(new File(dir, "config/railcraft.cfg").exists());

		// A second core is refused: its constructor is expected to throw a RuntimeException caused
		// by a RailcraftInstallationException that names version 3.3.1, and the failure is logged
		// with the module manager's error message.
		try {
			new mod_RailcraftCore();
			fail("a second core");
		} catch (RuntimeException e) {
			assertTrue(e.getCause() instanceof RailcraftInstallationException);
			assertTrue(e.getCause().getMessage().startsWith("mod_RailcraftCore 3.3.1: Mulitple versions found!"));
		}
		handler.flush();
		assertTrue(logged.toString().contains("Railcraft Core Initalization Failed: " + RailcraftModuleManager.getError().getMessage()));
		try {
			// An add-on that reports version 3.2 must throw from load and log a severe version
			// mismatch.
			new mod_RailcraftRails() {
				public String getVersion() {
					return "3.2";
				}
			}.load();
			fail("an add-on of another version");
		} catch (RailcraftInstallationException e) {
			handler.flush();
			assertTrue(logged.toString().contains("SEVERE:  3.2: Module version does not match Core version!"));
		}
	}

	@Test
	public void coreModuleReplacesTheGameCarts() {
		// The basic, chest and steam cart ids now hold ItemCart items; across all recipes only one
		// makes a basic cart, and the single recipe for standard rail makes 24.
		int basic = Item.minecartBasic.id, chest = Item.minecartChest.id;
		assertEquals(EnumCart.NORMAL, ((ItemCart) Item.itemsList[basic]).getCartType());
		assertEquals(EnumCart.CHEST, ((ItemCart) Item.itemsList[chest]).getCartType());
		assertEquals(EnumCart.STEAM, ((ItemCart) Item.itemsList[Item.minecartSteam.id]).getCartType());
		int basicRecipes = 0, railRecipes = 0;
		for (Object o : CraftingManager.getInstance().getRecipeList()) {
			ItemStack out = ((IRecipe) o).getRecipeOutput();
			basicRecipes += out.c == basic ? 1 : 0;
			if (out.c == Block.railStandard.bO) {
				railRecipes++;
				assertEquals(24, out.a);
			}
		}
		assertEquals("the game's recipe went", 1, basicRecipes);
		assertEquals(1, railRecipes);
		assertEquals("Chest Cart", name(Item.itemsList[chest]));
		assertEquals("Rail", name(new yq(Block.railStandard)));
		// The chest cart class maps to the chest cart item, while EntityMinecart with 1 has no
		// item.
		assertEquals(chest, MinecraftForge.getItemForCart(EntityCartChest.class).c);
		assertNull(MinecraftForge.getItemForCart(EntityMinecart.class, 1));
		assertEquals(0, MinecraftForge.getBlockHarvestLevel(Block.railDetector, 0, "crowbar"));
		// Looks for a dungeon entry of standard rail with 4 and 16 in its third and fourth slots.
		boolean railLoot = false;
		for (Object[] loot : MinecraftForge.dungeonLoot)
			railLoot |= ((ItemStack) loot[0]).c == Block.railStandard.bO && (Integer) loot[2] == 4 && (Integer) loot[3] == 16;
		assertTrue(railLoot);
		assertEquals(ModLoaderMp.getNetClientHandlerEntity(RailcraftConfig.getEntityNetId("net.entity.cart.steam")), EntityCartSteam.class);
	}

	@Test
	public void modulesRegisterTheirContent() {
		assertEquals("Item Loader", name(EnumUtility.ITEM_LOADER.getItem()));
		assertNotNull(MinecraftForge.getItemForCart(EntityTunnelBore.class));

		// Coal coke burns for 3200 through AddAllFuel with 7 as its second argument, while the
		// core's AddFuel gives coal 0.
		int coke = RailcraftToolItems.getCoalCoke().c;
		assertEquals(3200, ModLoader.AddAllFuel(coke, 7));
		assertEquals(0, core.AddFuel(Item.coal.id, 0));
		assertEquals(coke, ((ItemStack) TileCokeOven.getRecipe(Item.coal.id, 0)[0]).c);
		// Coal cokes to coal coke, wood with 2 gives a result of damage 1, and coal ore has no
		// recipe at all.
		assertEquals("logs give charcoal", 1, ((ItemStack) TileCokeOven.getRecipe(Block.wood.id, 2)[0]).getItemDamage());
		assertNull(TileCokeOven.getRecipe(Block.oreCoal.id, 0));

		assertEquals("TNT Cart", name(MinecraftForge.getItemForCart(EntityCartTNT.class)));
		assertEquals(TileRail.class, TileEntity.getClassFor("RCPrimingRailTile"));
		assertEquals("H.S. Rail", name(EnumRail.SPEED.getItem()));
		// Block id 85 holds a BlockFenceReplacement.
		assertTrue(Block.blocksList[85] instanceof BlockFenceReplacement);

		// The yq built with 21 is named Metal Post and the one built with 1 and 2 is named Red
		// Metal Post; the post needs pickaxe level 2.
		assertEquals("Metal Post", name(new yq(EnumStructure.IRON_POST.getItem(), 21)));
		assertEquals("Red Metal Post", name(new yq(EnumStructure.IRON_POST.getItem(), 1, 2)));
		assertEquals(2, MinecraftForge.getBlockHarvestLevel(RailcraftBlocks.getBlockStructure(), EnumStructure.IRON_POST.getId(), "pickaxe"));
		assertEquals("Signal Controller Box", name(EnumStructure.BOX_CONTROLLER.getItem()));

		assertEquals("Tank Cart", name(MinecraftForge.getItemForCart(EntityCartTank.class)));
		assertEquals("Minecart Liquid Unloader", name(EnumUtility.LIQUID_UNLOADER.getItem()));
	}

	@Test
	public void packetsReachTheCartOrTileTheyNameAndScreensFollowTheIds() {
		vq world = mc.f = new vq();
		EntityCartTNT tnt = new EntityCartTNT(world, 0, 0, 0);
		EntityCartTank tank = new EntityCartTank(world, 0, 0, 0);
		EntityCartEnergy energy = new EntityCartEnergy(world, 0, 0, 0);
		world.a(tnt);
		world.a(tank);
		world.a(energy);
		TileEnergyLoader loader = new TileEnergyLoader();
		world.a(1, 2, 3, loader);
		TileFeedStation feed = new TileFeedStation();
		world.a(4, 5, 6, feed);
		world.a(7, 8, 9, new TileLiquidUnloader());
		world.a(1, 2, 4, new TileEnergyUnloader());

		// Cart packets start with the cart's f: type 2 with 1 and 42 primes the TNT cart with fuse
		// 42, type 3 sets the tank cart's liquid id and quantity, and type 5 sets cart energy;
		// tile packets start with x, y, z: type 6 sets the loader's energy, and type 8 gives the
		// feed station a stack of 3.
		packet(2, tnt.f, 1, 42);
		assertTrue(tnt.isPrimed());
		assertEquals(42, tnt.getFuse());
		packet(2, tank.f, 0, 7);
		packet(3, tank.f, Block.waterStill.bO, 500);
		assertEquals(500, tank.getLiquidQuantity());
		assertEquals(Block.waterStill.bO, tank.getLiquidId());
		packet(5, energy.f, 1234);
		assertEquals(1234, energy.getEnergy());
		packet(6, 1, 2, 3, 777);
		assertEquals(777, loader.getEnergy());
		packet(8, 4, 5, 6, Item.coal.id, 3, 0);
		assertEquals(3, feed.getFeed().a);

		// Type 4 names a tile position, and the next HandleGUI builds a screen only when the id
		// asked for matches the tile there: after 7,8,9 the liquid unloader screen comes but the
		// energy loader screen does not.
		packet(4, 7, 8, 9);
		assertTrue(core.HandleGUI(gui("net.gui.utility.unloader.liquid")) instanceof GuiUnloaderLiquid);
		assertNull(core.HandleGUI(gui("net.gui.utility.loader.energy")));
		packet(4, 1, 2, 3);
		assertTrue(core.HandleGUI(gui("net.gui.utility.loader.energy")) instanceof GuiLoaderEnergy);
		assertNull(core.HandleGUI(gui("net.gui.utility.unloader.energy")));
		packet(4, 1, 2, 4);
		assertTrue(core.HandleGUI(gui("net.gui.utility.unloader.energy")) instanceof GuiUnloaderEnergy);
		// Type 7 does the same for a cart by its f: the TNT cart gives no energy screen and the
		// energy cart does; the id -5 gives null.
		packet(7, tnt.f);
		assertNull(core.HandleGUI(gui("net.gui.cart.energy")));
		packet(7, energy.f);
		assertTrue(core.HandleGUI(gui("net.gui.cart.energy")) instanceof GuiEnergyDevice);
		assertNull(core.HandleGUI(-5));
		// Pairs of tag suffix and expected screen class; each must open through ModLoaderMp, and
		// the last one opened stays as the current screen.
		Object[] screens = {"detector.tank", GuiDetectorTank.class, "utility.minecart.dispenser", GuiMinecartDispenser.class,
			"utility.feed.station", GuiFeedStation.class, "cart.bore", GuiTunnelBore.class, "utility.coke.oven", GuiCokeOven.class,
			"utility.rolling.machine", GuiRollingMachine.class};
		for (int i = 0; i < screens.length; i += 2)
			assertEquals(screens[i + 1], ModLoaderMp.HandleGUI(gui("net.gui." + screens[i])).getClass());
		assertTrue(mc.currentScreen instanceof GuiRollingMachine);
	}

	/** A tile packet as the host sends it: the mod loader's own id, type 1, then mod id, packet id, place, data. */
	static kf tilePacket(vq world, int packetId, int... data) {
		Packet230ModLoader packet = new Packet230ModLoader();
		packet.modId = "ModLoaderMP".hashCode();
		packet.packetType = 1;
		// Five header values come before the data: dataInt[2] and dataInt[4] stay 0, so with 64 at
		// index 3 the place is 0,64,0, which is where the tile is read back.
		packet.dataInt = new int[5 + data.length];
		packet.dataInt[0] = core.getId();
		packet.dataInt[1] = packetId;
		packet.dataInt[3] = 64;
		System.arraycopy(data, 0, packet.dataInt, 5, data.length);
		ModLoaderMp.HandleAllPackets(packet);
		return world.b(0, 64, 0);
	}

	@Test
	public void tilePacketsGoByPacketIdAndTheBlockThere() {
		vq world = mc.f = new vq();
		world.setBlock(0, 64, 0, RailcraftBlocks.getBlockDetector().bO);
		// On the same detector block the packet id picks the tile: 5 gives an advanced detector
		// whose flags follow the data, 7 an animal detector and 1 the plain detector; packet id 2,
		// used for the utility block, still gives a plain TileDetector here.
		TileDetectorAdvanced advanced = (TileDetectorAdvanced) tilePacket(world, 5, 2, 1, 1, 0, 0, 0, 0, 0, 0, 1);
		assertTrue(advanced.storage && advanced.tank && advanced.powered && !advanced.mob);
		assertEquals(TileDetectorAnimal.class, tilePacket(world, 7, 4, 0).getClass());
		assertEquals(TileDetector.class, tilePacket(world, 1, 4, 0).getClass());
		assertEquals("a utility packet for a detector block", TileDetector.class, tilePacket(world, 2, 5, 0).getClass());

		world.setBlock(0, 64, 0, RailcraftBlocks.getBlockUtility().bO);
		// Each block picks its tile by its own packet id, 2 for utility, 4 for structure and 0 for
		// the advanced rail, and the rail packet also sets the rail kind from the ordinal.
		assertTrue(tilePacket(world, 2, EnumUtility.FEED_STATION.getId()) instanceof TileFeedStation);
		world.setBlock(0, 64, 0, RailcraftBlocks.getBlockStructure().bO);
		assertTrue(tilePacket(world, 4, EnumStructure.BOX_CONTROLLER.getId()) instanceof TileStructureControllerBox);
		world.setBlock(0, 64, 0, RailcraftBlocks.getBlockRailAdvanced().bO);
		assertEquals(EnumRail.SPEED, ((TileRail) tilePacket(world, 0, EnumRail.SPEED.ordinal())).rail);
	}

	@Test
	public void everyTenthTickFlipsTheBlinkAndSaves() throws IOException {
		File saved = new File(dir, "railcraft/data.properties");
		// Ticks one to nine return true without saving or flipping the blink; the tenth writes
		// data.properties with saves=1 and flips it, by then the liquid loader recipe is present,
		// and ten more ticks flip it back.
		boolean blink = EnumSignalAspect.isBlinkOn();
		for (int i = 1; i < 10; i++)
			assertTrue(core.OnTickInGame(0, mc));
		assertFalse(saved.exists());
		assertEquals(blink, EnumSignalAspect.isBlinkOn());
		core.OnTickInGame(0, mc);
		assertTrue(new String(Files.readAllBytes(saved.toPath())).contains("saves=1"));
		assertEquals(!blink, EnumSignalAspect.isBlinkOn());
		boolean tankRecipe = false;
		for (Object o : CraftingManager.getInstance().getRecipeList())
			tankRecipe |= ((IRecipe) o).getRecipeOutput().c == EnumUtility.LIQUID_LOADER.getItem().id;
		assertTrue("ticks add the tank recipes", tankRecipe);
		for (int i = 0; i < 10; i++)
			core.OnTickInGame(0, mc);
		assertEquals(blink, EnumSignalAspect.isBlinkOn());
	}

	@Test
	public void renderersGoByModelId() {
		assertTrue(ModLoader.getEntityRenderers().get(EntityTunnelBore.class) instanceof RenderTunnelBore);
		assertTrue(ModLoader.getEntityRenderers().get(ajl.class) instanceof RenderCart);
		vq world = new vq();
		world.setBlockAndMetadata(1, 2, 3, RailcraftBlocks.getBlockStructure().bO, EnumStructure.DISTANT_SIGNAL.getId());
		uc renderer = new uc(world);
		PrintStream out = System.out;
		ByteArrayOutputStream drawn = new ByteArrayOutputStream();
		System.setOut(new PrintStream(drawn));
		try {
			// Each of the three blocks is drawn through ModLoader with its own model id from d, on
			// the distant-signal structure at 1,2,3, and each prints one line.
			for (oe block : new oe[]{RailcraftBlocks.getBlockRailAdvanced(), RailcraftBlocks.getBlockRailElevator(), RailcraftBlocks.getBlockStructure()})
				assertTrue(ModLoader.RenderWorldBlock(renderer, world, 1, 2, 3, block, block.d()));
			// A block with another model id makes the core return false and print nothing.
			assertFalse(core.RenderWorldBlock(renderer, world, 1, 2, 3, Block.v, 0));
		} finally {
			System.setOut(out);
		}
		int meta = EnumStructure.DISTANT_SIGNAL.getId();
		// Line separators are turned into | so the expected text holds on any platform.
		assertEquals("  rail " + meta + " at 1,2,3|  elevator track " + meta + " at 1,2,3|  structure signal at 1,2,3|",
				drawn.toString().replace(System.lineSeparator(), "|"));
	}
}
