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
		mc.thePlayer.movementInput.jump = true;
		assertTrue(EEProxy.isJumping(null));
		// the last Init wins
		Minecraft other = new Minecraft();
		EEProxy.Init(other, null);
		assertFalse(EEProxy.isJumping(mc.h));
		EEProxy.Init(mc, mod);
	}

	@Test
	public void eachDisplayOpensItsScreenForWhatItIsGiven()
	{
		xb player = mc.h;
		vq world = mc.f;
		TileRelay relay = new TileRelay();
		EEProxy.displayGuiRelay(world, player, relay);
		assertTrue(mc.currentScreen instanceof GuiRelay);
		EEProxy.displayGuiRelay2(world, player, new TileRelay2());
		assertTrue(mc.currentScreen instanceof GuiRelay2);
		EEProxy.displayGuiRelay3(world, player, new TileRelay3());
		assertTrue(mc.currentScreen instanceof GuiRelay3);
		TileAlchChest chest = new TileAlchChest();
		EEProxy.displayGuiAlchChest(world, player, chest);
		assertSame(chest, ((wz)((ft)mc.currentScreen).inventorySlots.e.get(0)).inventory);
		AlchemyBagData bag = new AlchemyBagData("bag");
		EEProxy.displayGuiAlchBag(world, player, bag);
		assertSame(bag, ((wz)((ft)mc.currentScreen).inventorySlots.e.get(0)).inventory);
		Object[] shown = {new TileDMFurnace(), new TileRMFurnace(), new TileCollector(), new TileCollector2(),
			new TileCollector3(), new TileCondenser(), new TilePedestal(), new MercurialEyeData()};
		Class[] screens = {GuiDMFurnace.class, GuiRMFurnace.class, GuiCollector.class, GuiCollector2.class,
			GuiCollector3.class, GuiCondenser.class, GuiPedestal.class, GuiMercurial.class};
		EEProxy.displayGuiDMFurnace(world, player, (TileDMFurnace)shown[0]);
		assertOpen(screens[0], shown[0]);
		EEProxy.displayGuiRMFurnace(world, player, (TileRMFurnace)shown[1]);
		assertOpen(screens[1], shown[1]);
		EEProxy.displayGuiCollector(world, player, (TileCollector)shown[2]);
		assertOpen(screens[2], shown[2]);
		EEProxy.displayGuiCollector2(world, player, (TileCollector2)shown[3]);
		assertOpen(screens[3], shown[3]);
		EEProxy.displayGuiCollector3(world, player, (TileCollector3)shown[4]);
		assertOpen(screens[4], shown[4]);
		EEProxy.displayGuiCondenser(world, player, (TileCondenser)shown[5]);
		assertOpen(screens[5], shown[5]);
		EEProxy.displayGuiPedestal(world, player, (TilePedestal)shown[6]);
		assertOpen(screens[6], shown[6]);
		EEProxy.displayGuiMercurial(player, (MercurialEyeData)shown[7]);
		assertOpen(screens[7], shown[7]);
		EEProxy.displayGuiPSCrafting(player, null);
		assertTrue(mc.currentScreen instanceof GuiPortableCrafting);
		EEProxy.displayGuiTransTablet(player);
		assertTrue(mc.currentScreen instanceof GuiTransmutation);
		ug before = mc.currentScreen;
		EEProxy.displayGuiTransSlab(world, player, new TileTransTablet());
		assertSame(before, mc.currentScreen);
	}

	static void assertOpen(Class screen, Object shown)
	{
		assertSame(screen, mc.currentScreen.getClass());
		assertSame(shown, ((GuiEE)mc.currentScreen).shown);
	}

	@Test
	public void eachPlayerGetsOneTabletRecordMadeDirtyOnce()
	{
		xb abc = new xb(mc.f);
		abc.username = "abc";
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
		EEProxy.setEMC(new ItemStack(500, 3, 2), 40);
		assertEquals(40, EEProxy.getEMC(500, 2));
		assertEquals(0, EEProxy.getEMC(500));
		EEProxy.setEMC(500, 7);
		assertEquals(7, EEProxy.getEMC(new ItemStack(500, 1, 0)));
		EEProxy.setEMC(500, 2, 9);
		assertEquals(9, EEProxy.getEMC(new ItemStack(500, 5, 2)));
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
		assertTrue(EEProxy.isEntityFireImmune(player));
		EEProxy.dealFireDamage(player, 3);
		assertEquals(0, player.fire);
		EEProxy.setPlayerFireImmunity(player, false);
		EEProxy.dealFireDamage(player, 3);
		assertEquals(60, player.fire);
		player.health = 7;
		assertEquals(7, EEProxy.getEntityHealth(player));
		EEProxy.setArmorRating(player, 12);
		assertEquals(12, EEProxy.getArmorRating(player));
		assertSame(player.foodStats, EEProxy.getFoodStats(player));
		assertSame(world.worldInfo, EEProxy.getWorldInfo(world));
		assertEquals(64, EEProxy.getMaxStackSize(Item.redstone));
		assertEquals(1, EEProxy.blockDamageDropped(EEBlock.eeChest, 1));
		ItemStack stack = new ItemStack(5, 1, 0);
		EEProxy.dropBlockAsItemStack(EEBlock.eeChest, player, 4, 5, 6, stack);
		EntityItem dropped = (EntityItem)world.loadedEntityList.get(0);
		assertSame(stack, dropped.item);
		assertEquals(4.5D, dropped.posX, 0.0D);
	}
}
