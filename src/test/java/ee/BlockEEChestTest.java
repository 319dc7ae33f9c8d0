/*
 * Loads mod_EE once to get its chest block. One test checks that each block hook is forwarded to
 * the tile entity at the position, using a Probe tile that records the calls, or falls back when
 * there is no tile. The other test checks what each metadata variant gives: its tile, hardness,
 * texture and item name. The static block is shared by both tests.
 */
package ee;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;
import unnamed.*;

public class BlockEEChestTest
{
	static BlockEEChest block;

	@BeforeClass
	public static void start() throws Exception
	{
		System.setProperty("game.dir", Files.createTempDirectory("ee").toString());
		new mod_EE().load();
		block = EEBlock.eeChest;
	}

	/** Answers every hook the chest block hands on, and records it. */
	public static class Probe extends TileEE
	{
		/**
		 * Records the forwarded hooks in call order, so one final comparison checks both which
		 * calls arrived and their order.
		 */
		final List<String> heard = new ArrayList<String>();

		public int getLightValue()
		{
			// 9 differs from the fallback value 4 set in Block.s, so the two paths can be told
			// apart.
			return 9;
		}

		public void onNeighborBlockChange(int id)
		{
			heard.add("neighbour " + id);
		}

		public void onBlockPlacedBy(aar placer)
		{
			heard.add("placed");
		}

		public void setDefaultDirection()
		{
			heard.add("default");
		}

		public void randomDisplayTick(Random random)
		{
			heard.add("tick");
		}

		public int getTextureForSide(int side)
		{
			// For side 2 this gives 42, as opposed to 0 when there is no tile.
			return 40 + side;
		}

		public boolean onBlockActivated(xb player)
		{
			heard.add("used");
			return true;
		}

		public void onBlockRemoval()
		{
			heard.add("removed");
		}
	}

	@Test
	public void eachHookGoesToTheTileOrFallsBackWithoutOne()
	{
		vq world = new vq();
		xb player = new xb(world);
		// Metadata 7 creates no tile, as the null check shows, so every call below takes the path
		// without a tile.
		world.setBlockAndMetadata(3, 1, 0, block.bO, 7);
		assertNull(world.getBlockTileEntity(3, 1, 0));
		// Without a tile, getLightValue answers from the Block.s entry for the block id.
		Block.s[block.bO] = 4;
		assertEquals(4, block.getLightValue(world, 3, 1, 0));
		assertEquals(0, block.d(world, 3, 1, 0, 2));
		assertFalse(block.b(world, 3, 1, 0, player));
		// Placing and the display tick must pass quietly when there is no tile.
		block.a(world, 3, 1, 0, player);
		block.b(world, 3, 1, 0, new Random());
		// a neighbour change with no tile removes the block
		block.a(world, 3, 1, 0, 1);
		assertEquals(0, world.getBlockId(3, 1, 0));

		Probe probe = new Probe();
		world.setBlockAndMetadata(3, 1, 0, block.bO, 7);
		world.setTileEntity(3, 1, 0, probe);
		assertEquals(9, block.getLightValue(world, 3, 1, 0));
		assertEquals(42, block.d(world, 3, 1, 0, 2));
		block.a(world, 3, 1, 0, 1);
		block.a(world, 3, 1, 0, player);
		block.a(world, 3, 1, 0);
		block.b(world, 3, 1, 0, new Random());
		// A sneaking player gets false and no "used" entry, so the recorded list holds "used" only
		// once, from the non-sneaking call.
		player.sneaking = true;
		assertFalse(block.b(world, 3, 1, 0, player));
		player.sneaking = false;
		assertTrue(block.b(world, 3, 1, 0, player));
		// Clearing the block sends the removal hook and leaves no tile behind.
		world.setBlock(3, 1, 0, 0);
		assertEquals("[neighbour 1, placed, default, tick, used, removed]", probe.heard.toString());
		assertNull(world.getBlockTileEntity(3, 1, 0));
	}

	@Test
	public void variantsGiveTheirTileHardnessTexturesAndName()
	{
		assertTrue(block.getBlockEntity(0) instanceof TileAlchChest);
		assertTrue(block.getBlockEntity(1) instanceof TileCondenser);
		// Only metadata 0 and 1 have tiles; 2 and 15 give none, and 2 still gets its own hardness
		// of 3.0.
		assertNull(block.getBlockEntity(2));
		assertNull(block.getBlockEntity(15));
		assertEquals(1.5F, block.getHardness(0), 0.0F);
		assertEquals(3.5F, block.getHardness(1), 0.0F);
		assertEquals(3.0F, block.getHardness(2), 0.0F);
		assertEquals(1, block.a(3));
		assertEquals(0, block.a(2, 1));
		assertEquals("tile.condenser", ww.e[block.bO].a(EEBlock.condenser));
	}
}
