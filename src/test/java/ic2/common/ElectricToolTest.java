/*
 * Exercises the drill and hoe items against a world stub whose playSoundEffect records each sound
 * name, so the tests can count sounds. Before every test, setUp installs a fresh stub and player,
 * both in the fields and on the game instance. The tests then call the item methods directly and
 * read the remaining charge through ElectricItem.getCharge. A new stack holds 10000 charge, which
 * the assertions count down from.
 */
package ic2.common;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import forge.IHoeHandler;
import forge.MinecraftForge;
import net.minecraft.client.Minecraft;
import org.junit.Before;
import org.junit.Test;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.Material;
import unnamed.ModLoader;
import unnamed.World;
import unnamed.oe;
import unnamed.vq;
import unnamed.xb;
import unnamed.yq;

public class ElectricToolTest
{
	/**
	 * Each test takes its item and block ids from these counters, so no two tests in the class
	 * share an id.
	 */
	static int nextId = 900;
	static int nextBlock = 3000;
	/**
	 * JUnit builds a new instance for each test, so this list starts empty every time.
	 */
	final List<String> sounds = new ArrayList<String>();
	vq world;
	xb player;

	@Before
	public void setUp()
	{
		Minecraft mc = ModLoader.getMinecraftInstance();
		// The stub goes on the game instance as well as in the field, so both routes reach the
		// same world.
		mc.f = world = new vq()
		{
			public void playSoundEffect(double x, double y, double z, String name, float volume, float pitch)
			{
				sounds.add(name);
			}
		};
		mc.h = player = new xb(world);
	}

	@Test
	public void drillMinesItsBlocksAndMaterialsSpendsChargeAndSoundsEveryFourthQuery()
	{
		ItemElectricToolDDrill drill = new ItemElectricToolDDrill(nextId++, 3);
		yq stack = new yq(drill);
		oe wood = new oe(nextBlock++, Material.wood);
		// x is in its list, the others are of the two materials it names
		assertTrue(drill.a(oe.x));
		assertTrue(drill.a(new oe(nextBlock++, Material.rock)));
		assertTrue(drill.a(new oe(nextBlock++, Material.iron)));
		assertFalse(drill.a(wood));
		// The drill reports 16F for oe.y and falls back to 1F for wood, which it refuses.
		assertEquals(16F, drill.a(stack, oe.y), 0F);
		assertEquals(1F, drill.getStrVsBlock(stack, wood, 0), 0F);
		assertTrue(sounds.isEmpty());
		// Both query methods count toward the sound. With the two queries above, these calls are
		// the third and fourth, and the fourth plays the first sound. The loop's four more calls
		// reach the eighth query, which gives the second sound.
		drill.getStrVsBlock(stack, oe.y, 0);
		drill.a(stack, oe.y);
		assertEquals(1, sounds.size());
		assertTrue(sounds.get(0).startsWith("drill"));
		for (int n = 0; n < 4; n++)
			drill.a(stack, oe.y);
		assertEquals(2, sounds.size());

		// Each mined block costs 80 charge.
		assertTrue(drill.a(stack, oe.y.bO, 0, 0, 0, player));
		assertEquals(10000 - 80, ElectricItem.getCharge(stack));
	}

	@Test
	public void hoeTillsWhatItsRuleAcceptsAfterSpendingCharge()
	{
		ItemElectricToolHoe hoe = new ItemElectricToolHoe(nextId++, 4);
		yq stack = new yq(hoe);
		// oe.x is tilled into oe.aC even from side 0, so the side rule for oe.w does not bind it.
		world.setBlock(0, 0, 0, oe.x.bO);
		assertTrue(hoe.a(stack, player, world, 0, 0, 0, 0));
		assertEquals(oe.aC.bO, world.getBlockId(0, 0, 0));
		assertEquals(10000 - 50, ElectricItem.getCharge(stack));
		// Only the tilling plays a sound.
		assertEquals(1, sounds.size());

		world.setBlock(1, 0, 0, oe.w.bO);
		assertTrue(hoe.a(stack, player, world, 1, 0, 0, 1));
		assertEquals(oe.aC.bO, world.getBlockId(1, 0, 0));

		// w needs a side other than 0 and nothing above; anything else is refused, charge spent all the same
		world.setBlock(2, 0, 0, oe.w.bO);
		assertFalse(hoe.a(stack, player, world, 2, 0, 0, 0));
		world.setBlock(2, 1, 0, oe.y.bO);
		assertFalse(hoe.a(stack, player, world, 2, 0, 0, 1));
		world.setBlock(3, 0, 0, oe.y.bO);
		assertFalse(hoe.a(stack, player, world, 3, 0, 0, 1));
		assertEquals(oe.w.bO, world.getBlockId(2, 0, 0));
		// Five uses at 50 each: two tilled and three refused, and every one is charged.
		assertEquals(10000 - 5 * 50, ElectricItem.getCharge(stack));
	}

	@Test
	public void hoeStopsForPlayerCheckAndChargeThenHookThenNonSimulatingSide()
	{
		ItemElectricToolHoe hoe = new ItemElectricToolHoe(nextId++, 4);
		world.setBlock(0, 0, 0, oe.x.bO);
		// Because e returns false, the hoe refuses before spending any charge.
		xb refused = new xb(world)
		{
			public boolean e(int x, int y, int z)
			{
				return false;
			}
		};
		yq stack = new yq(hoe);
		assertFalse(hoe.a(stack, refused, world, 0, 0, 0, 1));
		assertEquals(10000, ElectricItem.getCharge(stack));
		// The third argument sets damage, so charge is 10000 - (10000 - 49) = 49. That is one
		// short of a use's 50, so the hoe refuses and keeps the 49.
		yq low = new yq(hoe, 1, 10000 - 49);
		assertFalse(hoe.a(low, player, world, 0, 0, 0, 1));
		assertEquals(49, ElectricItem.getCharge(low));
		assertEquals(oe.x.bO, world.getBlockId(0, 0, 0));

		// A Forge hook that returns true takes over. The hoe reports success and spends its
		// charge, but the block stays as it was and no sound plays.
		IHoeHandler handler = new IHoeHandler()
		{
			public boolean onUseHoe(ItemStack hoe, EntityPlayer player, World world, int x, int y, int z)
			{
				return true;
			}
		};
		MinecraftForge.hoeHandlers.add(handler);
		assertTrue(hoe.a(stack, player, world, 0, 0, 0, 1));
		// hoeHandlers is static, so the hook is removed at once to keep it out of later calls.
		MinecraftForge.hoeHandlers.remove(handler);
		assertEquals(oe.x.bO, world.getBlockId(0, 0, 0));
		assertEquals(10000 - 50, ElectricItem.getCharge(stack));
		assertTrue(sounds.isEmpty());

		// With isRemote set, the hoe still succeeds and plays its sound, but it does not change
		// the block.
		world.isRemote = true;
		assertTrue(hoe.a(stack, player, world, 0, 0, 0, 1));
		assertEquals(oe.x.bO, world.getBlockId(0, 0, 0));
		assertEquals(1, sounds.size());
	}
}
