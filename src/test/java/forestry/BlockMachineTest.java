/*
 * Loads mod_Forestry into the world of the shared Minecraft instance. It checks four things about
 * the machine block: that using it opens the GUI only within reach, how it picks a facing from
 * opaque neighbours and from the placer's yaw, that a remote world sets nothing, and the textures
 * and drops of the machine and ore blocks. All tests share one world, so each places its machines
 * in its own x column.
 */
package forestry;

import static org.junit.Assert.*;

import buildcraft.api.Orientations;

import forestry.config.ForestryItem;
import forestry.factory.GuiBottler;
import forestry.factory.MachineBottler;

import java.nio.file.Files;
import java.util.Random;

import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.ModLoader;
import unnamed.aar;
import unnamed.mod_Forestry;
import unnamed.oe;
import unnamed.vq;
import unnamed.xb;

public class BlockMachineTest
{
	private static Minecraft game;
	private static vq world;

	@BeforeClass
	public static void start() throws Exception
	{
		System.setProperty("game.dir", Files.createTempDirectory("forestry").toString());
		game = ModLoader.getMinecraftInstance();
		world = game.f;
		new mod_Forestry().load();
	}

	/** Places a machine at x, 64, 0 with opaque blocks at the given offsets {dx, dz}. */
	private static TileMachine place(int x, int[]... opaque)
	{
		// Offsets are relative to the machine at x, 64, 0; the oe.v block serves as the opaque
		// neighbour.
		for(int[] at : opaque)
			world.g(x + at[0], 64, at[1], oe.v.bO);
		world.g(x, 64, 0, ForestryCore.machine.bO);
		return (TileMachine)world.b(x, 64, 0);
	}

	@Test
	public void useOpensTheMachinesGuiForPlayersTheTileAccepts()
	{
		TileMachine tile = place(0);
		tile.machine = new MachineBottler(tile);
		xb player = game.h;
		// The player stands 3 blocks from the machine and gets the Bottler GUI; at 9 blocks use
		// returns false and no screen opens.
		player.setPosition(0.5D, 65D, 3D);
		assertTrue(ForestryCore.machine.b(world, 0, 64, 0, player));
		assertTrue(game.currentScreen instanceof GuiBottler);

		// Clearing the screen first makes sure a GUI seen afterwards came from the second use.
		game.a(null);
		player.setPosition(0.5D, 65D, 9D);
		assertFalse(ForestryCore.machine.b(world, 0, 64, 0, player));
		assertFalse(game.currentScreen instanceof GuiBottler);
	}

	@Test
	public void placingSetsDefaultDirectionAwayFromOpaqueNeighbours()
	{
		assertEquals(Orientations.XNeg, place(100).orientation);
		// Opaque at dz -1 leaves the default XNeg; opaque at dz +1 gives XPos. Opaque at dx -1
		// gives ZPos, and opaque at dx +1 gives ZNeg.
		assertEquals(Orientations.XNeg, place(110, new int[] {0, -1}).orientation);
		assertEquals(Orientations.XPos, place(120, new int[] {0, 1}).orientation);
		assertEquals(Orientations.ZPos, place(130, new int[] {-1, 0}).orientation);
		assertEquals(Orientations.ZNeg, place(140, new int[] {1, 0}).orientation);
		// The i-axis pair wins over the k-axis pair; opaque on both sides of a pair counts as neither.
		assertEquals(Orientations.ZNeg, place(150, new int[] {0, 1}, new int[] {1, 0}).orientation);
		assertEquals(Orientations.XNeg, place(160, new int[] {-1, 0}, new int[] {1, 0}).orientation);
	}

	@Test
	public void placedByAPlayerFacesByItsYaw()
	{
		TileMachine tile = place(200);
		aar placer = new aar(world);
		// Yaw 44 and 46 face differently, so the choice changes between those two values. -90
		// faces like 270.
		float[] yaws = {0F, 90F, 180F, 270F, -90F, 44F, 46F};
		Orientations[] facing = {Orientations.ZNeg, Orientations.XPos, Orientations.ZPos, Orientations.XNeg, Orientations.XNeg,
			Orientations.ZNeg, Orientations.XPos};
		for(int n = 0; n < yaws.length; n++)
		{
			placer.u = yaws[n];
			ForestryCore.machine.a(world, 200, 64, 0, placer);
			assertEquals("yaw " + yaws[n], facing[n], tile.orientation);
		}
	}

	@Test
	public void nothingIsSetInAMultiplayerWorld()
	{
		TileMachine tile = place(300);
		// The shared world is made remote only for this test, and finally makes it local again. In
		// that state a player's placing leaves the default XNeg, and a newly placed machine gets
		// no tile.
		world.isRemote = true;
		try
		{
			aar placer = new aar(world);
			placer.u = 90F;
			ForestryCore.machine.a(world, 300, 64, 0, placer);
			assertEquals(Orientations.XNeg, tile.orientation);
			world.g(310, 64, 0, ForestryCore.machine.bO);
			assertNull(world.b(310, 64, 0));
		}
		finally
		{
			world.isRemote = false;
		}
	}

	@Test
	public void texturesAndDropsAsWritten()
	{
		BlockMachine machine = ForestryCore.machine;
		assertEquals(5, machine.a(3, 0));
		assertEquals(7, machine.a(2, 0));
		assertEquals(5, machine.a(4, 4));
		assertEquals(8, machine.a(1, 4));
		assertEquals(7, machine.a(3, 4));
		Random random = new Random();
		// For metadata 0 to 2, copper and tin drop their own blocks. The ore drops apatite when
		// the third argument is 0 and itself when it is 1, one at a time, with damage equal to the
		// metadata.
		for(int meta = 0; meta < 3; meta++)
		{
			assertEquals(3, ForestryCore.copper.a(meta, meta));
			assertEquals(10, ForestryCore.tin.a(meta, meta));
			assertEquals(0, ForestryCore.ore.a(meta, meta));
			assertEquals(ForestryCore.copper.bO, ForestryCore.copper.idDropped(meta, random, 0));
			assertEquals(ForestryCore.tin.bO, ForestryCore.tin.idDropped(meta, random, 0));
			assertEquals(ForestryItem.apatite.bO, ForestryCore.ore.idDropped(meta, random, 0));
			assertEquals(ForestryCore.ore.bO, ForestryCore.ore.idDropped(meta, random, 1));
			assertEquals(meta, ForestryCore.ore.damageDropped(meta));
			assertEquals(1, ForestryCore.ore.quantityDropped(meta, 0, random));
		}
	}
}
