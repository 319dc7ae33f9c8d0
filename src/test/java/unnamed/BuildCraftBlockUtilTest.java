/*
 * Checks BuildCraftBlockUtil against a block whose drop id, quantity and damage are fixed by its
 * constructor. A Dropping is set in a vq, and the util's damage and stack answers for that
 * position are compared with what the block reports.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Random;

import org.junit.Test;

public class BuildCraftBlockUtilTest
{
	/** Drops what it is told: id, quantity and damage plus the meta. */
	static class Dropping extends oe
	{
		final int dropId, quantity, damage;

		Dropping(int id, int dropId, int quantity, int damage)
		{
			super(id, Material.rock);
			this.dropId = dropId;
			this.quantity = quantity;
			this.damage = damage;
		}

		public int a(int meta, Random random, int fortune)
		{
			return dropId;
		}

		public int a(Random random)
		{
			return quantity;
		}

		protected int c(int meta)
		{
			return damage + meta;
		}
	}

	@Test
	public void dropsAnswerFromTheBlockAtThePosition()
	{
		vq world = new vq();
		world.setBlockAndMetadata(1, 2, 3, new Dropping(3100, 300, 2, 4).bO, 1);
		// Damage 4 plus meta 1 gives 5, and with drop id 300 and quantity 2 the stack prints as
		// 2x300@5.
		assertEquals(5, BuildCraftBlockUtil.damageDropped(world, 1, 2, 3));
		ItemStack stack = BuildCraftBlockUtil.getItemStackFromBlock(world, 1, 2, 3);
		assertEquals("2x300@5", stack.toString());
	}

	@Test
	public void noStackForAnEmptyPlaceNoDropIdOrNoQuantity()
	{
		vq world = new vq();
		assertNull(BuildCraftBlockUtil.getItemStackFromBlock(world, 0, 0, 0));
		// Each of drop id 0, drop id -1 and quantity 0 is expected to give no stack, the same as a
		// place with no block.
		world.setBlock(0, 0, 0, new Dropping(3101, 0, 1, 0).bO);
		world.setBlock(1, 0, 0, new Dropping(3102, -1, 1, 0).bO);
		world.setBlock(2, 0, 0, new Dropping(3103, 300, 0, 0).bO);
		for (int x = 0; x < 3; x++)
			assertNull(BuildCraftBlockUtil.getItemStackFromBlock(world, x, 0, 0));
	}
}
