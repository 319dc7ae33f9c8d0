/*
 * Checks that the constructor arguments of the plain IC2 tools and two item blocks reach what the
 * game reads: efficiency, icon index, texture path, enchantability and the names given per meta.
 */
package ic2.common;

import static org.junit.Assert.*;

import org.junit.Test;
import unnamed.tg;
import unnamed.yq;

public class ItemsTest
{
	@Test
	public void plainToolsKeepEfficiencyTextureAndEnchantability()
	{
		ItemIC2Axe axe = new ItemIC2Axe(800, 7, tg.WOOD, 9F);
		ItemIC2Pickaxe pickaxe = new ItemIC2Pickaxe(801, 8, tg.WOOD, 10F);
		ItemIC2Spade spade = new ItemIC2Spade(802, 9, tg.GOLD, 11F);
		ItemIC2Sword sword = new ItemIC2Sword(803, 10, tg.GOLD, 6);
		assertEquals(9F, axe.a, 0F);
		assertEquals(10F, pickaxe.a, 0F);
		assertEquals(11F, spade.a, 0F);
		assertEquals(8, pickaxe.iconIndex);
		assertEquals("/ic2/sprites/item_0.png", sword.getTextureFile());
		// the axe takes the mean of the emerald and iron materials, whatever its own
		assertEquals((10 + 14) / 2, axe.b());
		// The wood and gold tools give 12 as well, the same value the axe gets from its mean.
		assertEquals(12, pickaxe.b());
		assertEquals(12, spade.b());
		assertEquals(12, sword.b());
	}

	@Test
	public void itemBlocksNameTheirMetas()
	{
		ItemElectronicBlock electronic = new ItemElectronicBlock(804);
		ItemMachine2 machine = new ItemMachine2(805);
		assertEquals("blockBatBox", electronic.a(new yq(electronic, 1, 0)));
		// A meta with no name gives null, not a fallback string.
		assertNull(electronic.a(new yq(electronic, 1, 1)));
		assertEquals("blockTeleporter", machine.a(new yq(machine, 1, 0)));
		assertEquals("blockTesla", machine.a(new yq(machine, 1, 1)));
		assertNull(machine.a(new yq(machine, 1, 2)));
		// a(int) hands the meta back unchanged.
		assertEquals(2, machine.a(2));
		assertTrue(machine.hasSubtypes);
	}
}
