/*
 * Checks EEProxy after a full start-up through ModLoader.init. The tests confirm that the loaded
 * mod_EE handed the game instance and itself into EEProxy's private statics, which are read back
 * by reflection. They also cover the display methods, the per-player tablet records, the EMC and
 * fuel tables, the tile lookup and the entity accessors. Every test shares the one game instance
 * set up for the class, and the first two also share its current screen.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.Files;

import ee.*;
import net.minecraft.client.Minecraft;
import org.junit.BeforeClass;
import org.junit.Test;

public class EEProxyTest
{
	static Minecraft mc;

	/** The game starts as it does: its mod loader constructs and loads every mod found. */
	@BeforeClass
	public static void start() throws Exception
	{
		System.setProperty("game.dir", Files.createTempDirectory("ee").toString());
		mc = ModLoader.getMinecraftInstance();
		ModLoader.init(mc);
	}

	static Object stored(String name) throws Exception
	{
		// Reads a private static field of EEProxy; getDeclaredField throws if no field has that
		// name, which fails the test.
		Field field = EEProxy.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	@Test
	public void gameStartLoadsTheModWhichHandsGameAndItselfToEEProxy() throws Exception
	{
		assertTrue(ModLoader.isModLoaded("mod_EE"));
		assertSame(EEBlock.eeChest, Block.blocksList[mod_EE.chestBlockID]);
		assertSame(mc, stored("mc"));
		BaseModMp mod = (BaseModMp)stored("ee");
		assertTrue(mod instanceof mod_EE && ModLoader.getLoadedMods().contains(mod));
		// isJumping is passed null and is still expected to answer from the game player's own
		// input.
		mc.thePlayer.movementInput.jump = true;
		assertTrue(EEProxy.isJumping(null));
	}

	/** The relay and tablet screens are opened where they are drawn. */
	@Test
	public void eachDisplayOpensItsScreenForWhatItIsGiven()
	{
		xb p = mc.h;
		vq w = mc.f;
		TileAlchChest chest = new TileAlchChest();
		EEProxy.displayGuiAlchChest(w, p, chest);
		assertSame(chest, ((wz)((ft)mc.currentScreen).inventorySlots.e.get(0)).inventory);
		AlchemyBagData bag = new AlchemyBagData();
		EEProxy.displayGuiAlchBag(w, p, bag);
		assertSame(bag, ((wz)((ft)mc.currentScreen).inventorySlots.e.get(0)).inventory);
		// shown and screens run in parallel: the nth object goes to the nth display method, and
		// the open screen must be of class screens[n] and hold that same object as shown; the last
		// pair checks portable crafting with null.
		Object[] shown = {new TileDMFurnace(), new TileRMFurnace(), new TileCollector(), new TileCollector2(),
			new TileCollector3(), new TileCondenser(), new TilePedestal(), new MercurialEyeData(), null};
		Class[] screens = {GuiDMFurnace.class, GuiRMFurnace.class, GuiCollector.class, GuiCollector2.class,
			GuiCollector3.class, GuiCondenser.class, GuiPedestal.class, GuiMercurial.class, GuiPortableCrafting.class};
		for(int n = 0; n < shown.length; n++)
		{
			Object t = shown[n];
			switch(n)
			{
			case 0: EEProxy.displayGuiDMFurnace(w, p, (TileDMFurnace)t); break;
			case 1: EEProxy.displayGuiRMFurnace(w, p, (TileRMFurnace)t); break;
			case 2: EEProxy.displayGuiCollector(w, p, (TileCollector)t); break;
			case 3: EEProxy.displayGuiCollector2(w, p, (TileCollector2)t); break;
			case 4: EEProxy.displayGuiCollector3(w, p, (TileCollector3)t); break;
			case 5: EEProxy.displayGuiCondenser(w, p, (TileCondenser)t); break;
			case 6: EEProxy.displayGuiPedestal(w, p, (TilePedestal)t); break;
			case 7: EEProxy.displayGuiMercurial(p, (MercurialEyeData)t); break;
			default: EEProxy.displayGuiPSCrafting(p, null);
			}
			assertSame(screens[n], mc.currentScreen.getClass());
			assertSame(t, ((GuiEE)mc.currentScreen).shown);
		}
		ug before = mc.currentScreen;
		// displayGuiTransSlab is expected to leave the current screen as it was.
		EEProxy.displayGuiTransSlab(w, p, new TileTransTablet());
		assertSame(before, mc.currentScreen);
	}

	@Test
	public void eachPlayerGetsOneTabletRecordMadeDirtyOnce()
	{
		xb abc = new xb(mc.f);
		abc.username = "abc";
		// The first request for a username creates a dirty record stored under tablet_ plus the
		// name; after dirty is cleared, a second request returns the same record without marking
		// it, and another username gets its own record.
		TransTabletData data = EEProxy.getTransData(abc);
		assertTrue(data.dirty);
		assertSame(data, mc.f.loadItemData(TransTabletData.class, "tablet_abc"));
		data.dirty = false;
		assertSame(data, EEProxy.getTransData(abc));
		assertFalse(data.dirty);
		xb xyz = new xb(mc.f);
		xyz.username = "xyz";
		assertNotSame(data, EEProxy.getTransData(xyz));
	}

	@Test
	public void emcAndFuelBySameItemIdAndMeta()
	{
		// Values are keyed by item id and meta only: a stack of 3 at meta 2 sets what getEMC(500,
		// 2) reads, the forms that take only an id mean meta 0, and meta 2 is kept apart from meta
		// 0.
		EEProxy.setEMC(new ItemStack(500, 3, 2), 40);
		assertEquals(40, EEProxy.getEMC(500, 2));
		assertEquals(0, EEProxy.getEMC(500));
		EEProxy.setEMC(500, 7);
		assertEquals(7, EEProxy.getEMC(new ItemStack(500, 1, 0)));
		EEProxy.setEMC(500, 2, 9);
		assertEquals(9, EEProxy.getEMC(new ItemStack(500, 5, 2)));
		// Fuel uses the same keys: adding meta 4 does not make meta 0 fuel, and adding by id alone
		// covers meta 0 but not meta 1.
		EEProxy.addFuel(new ItemStack(501, 1, 4));
		assertTrue(EEProxy.isFuel(501, 4));
		assertFalse(EEProxy.isFuel(501));
		EEProxy.addFuel(502);
		assertTrue(EEProxy.isFuel(new ItemStack(502, 1, 0)));
		assertFalse(EEProxy.isFuel(502, 1));
	}

	@Test
	public void getTileEntityAnswersOnlyATileOfTheAskedClass()
	{
		vq world = new vq();
		TileRelay relay = new TileRelay();
		world.setTileEntity(1, 2, 3, relay);
		// A tile is returned only when it is an instance of the class asked for: the relay passes
		// for TileEE but not for TileAlchChest, and the empty place next to it gives null.
		assertSame(relay, EEProxy.getTileEntity(world, 1, 2, 3, TileEE.class));
		assertNull(EEProxy.getTileEntity(world, 1, 2, 3, TileAlchChest.class));
		assertNull(EEProxy.getTileEntity(world, 1, 2, 4, TileEE.class));
	}

	@Test
	public void accessorsReadAndWriteWhatTheyName()
	{
		vq world = new vq();
		xb player = new xb(world);
		EEProxy.setPlayerFireImmunity(player, true);
		// With immunity, fire damage 3 leaves fire at 0; without it, the same 3 sets fire to 60.
		EEProxy.dealFireDamage(player, 3);
		assertTrue(EEProxy.isEntityFireImmune(player) && player.fire == 0);
		EEProxy.setPlayerFireImmunity(player, false);
		EEProxy.dealFireDamage(player, 3);
		assertEquals(60, player.fire);
		player.health = 7;
		EEProxy.setArmorRating(player, 12);
		assertEquals(7 + 12, EEProxy.getEntityHealth(player) + EEProxy.getArmorRating(player));
		assertSame(player.foodStats, EEProxy.getFoodStats(player));
		assertSame(world.worldInfo, EEProxy.getWorldInfo(world));
		assertEquals(1, EEProxy.getMaxStackSize(Item.minecartBasic));
		assertEquals(1, EEProxy.blockDamageDropped(EEBlock.eeChest, 1));
		ItemStack stack = new ItemStack(5, 1, 0);
		// The drop is expected to be the very stack passed in, carried by the first loaded entity
		// of the player's vq.
		EEProxy.dropBlockAsItemStack(EEBlock.eeChest, player, 4, 5, 6, stack);
		assertSame(stack, ((EntityItem)world.loadedEntityList.get(0)).item);
	}
}
