/*
 * Tests the tank detector tile: which tank carts pass its one filter slot, how that slot caps,
 * splits and saves to NBT, and how its description packet rebuilds a copy through
 * mod_RailcraftCore. game registers the detector block once. Before each test, freshWorld puts a
 * new world on the game instance, places the block at (0, 64, 0) and attaches this test's tile.
 */
package railcraft.common.detector;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import org.junit.*;

import railcraft.common.RailcraftBlocks;
import railcraft.common.carts.*;
import unnamed.*;

public class TileDetectorTankTest {

	static Minecraft mc;
	vq world;
	TileDetectorTank tile = new TileDetectorTank();

	@BeforeClass
	public static void game() throws Exception {
		System.setProperty("game.dir", Files.createTempDirectory("rc-detector").toString());
		mc = ModLoader.getMinecraftInstance();
		new mod_RailcraftCore();
		RailcraftBlocks.registerBlockDetector();
	}

	@Before
	public void freshWorld() {
		world = mc.f = new vq();
		world.setBlock(0, 64, 0, RailcraftBlocks.getBlockDetector().bO);
		world.a(0, 64, 0, tile);
	}

	/**
	 * Builds a tank cart centred at (x, 64, 0) and fills it through a packet whose ints are the
	 * cart's f, the liquid id and the quantity, then adds it to the world.
	 */
	EntityCartTank tank(int x, int liquid, int quantity) {
		EntityCartTank cart = new EntityCartTank(world, x + 0.5, 64.5, 0.5);
		Packet230ModLoader fill = new Packet230ModLoader();
		fill.dataInt = new int[]{cart.f, liquid, quantity};
		cart.handleFillPacket(fill);
		world.a(cart);
		return cart;
	}

	/**
	 * Puts one filter item in slot 0, or clears the slot on null, and returns the detector's
	 * verdict on the carts now in the world.
	 */
	boolean with(ww filter) {
		tile.a(0, filter == null ? null : new yq(filter));
		return tile.testForCarts();
	}

	@Test
	public void filterSlotDecidesWhichTankCartsCount() {
		world.a(new EntityCartChest(world, 1.5, 64.5, 0.5));
		assertFalse("only tank carts count", with(null));
		// A water cart at x -1, on the other side of the detector from the chest cart.
		tank(-1, Block.waterStill.bO, 1000);
		assertTrue("no filter: any tank cart", with(null));
		assertTrue("water bucket: a cart holding water", with(Item.bucketWater));
		assertFalse("lava bucket: no cart holds lava", with(Item.bucketLava));
		assertFalse("empty bucket: no empty cart", with(Item.aw));
		// Redstone gives the same answer as an empty slot.
		assertFalse("an item that is no bucket filters nothing through", with(Item.redstone) != with(null));
		world.loadedEntityList.clear();
		// A cart filled with 0 water counts as empty.
		tank(1, Block.waterStill.bO, 0);
		assertTrue("empty bucket: an empty cart", with(Item.aw));
		assertFalse("water bucket: a cart with no water left", with(Item.bucketWater));
	}

	@Test
	public void oneSlotKeepsAtMost64SplitsAndSurvivesNbt() {
		// 100 is capped: the slot keeps this very stack object and cuts it to 64.
		yq stack = new yq(Item.bucketWater, 100);
		tile.a(0, stack);
		assertSame(stack, tile.f_(0));
		assertEquals(64, stack.a);
		// Splitting 10 leaves 64 - 10 = 54 in the slot.
		assertEquals(10, tile.a(0, 10).a);
		assertEquals(54, tile.f_(0).a);

		abx nbt = new abx();
		tile.b(nbt);
		TileDetectorTank read = new TileDetectorTank();
		read.a(nbt);
		assertEquals(54, read.f_(0).a);
		// The liquid id is worked out from the water bucket read back from NBT.
		assertEquals(Block.waterStill.bO, read.getBucketLiquidId());

		// Asking for 64 when 54 remain hands back the same stack and empties the slot. A further
		// take gives null.
		assertSame(stack, tile.a(0, 64));
		assertNull(tile.f_(0));
		assertNull(tile.a(0, 1));
	}

	@Test
	public void descriptionPacketRebuildsTheDetectorOnClients() {
		tile.direction = 3;
		tile.powered = true;
		tile.a(0, new yq(Item.aw));
		// d[1] to d[4] go in as separate arguments and the rest as the data array, and handling
		// the packet replaces the tile at (0, 64, 0).
		int[] d = ((Packet230ModLoader) tile.getDescriptionPacket()).dataInt;
		mod_RailcraftCore.instance.HandleTileEntityPacket(d[1], d[2], d[3], d[4], Arrays.copyOfRange(d, 5, d.length), null, null);
		TileDetectorTank copy = (TileDetectorTank) world.b(0, 64, 0);
		assertNotSame(tile, copy);
		assertEquals(3, copy.direction);
		assertTrue(copy.powered);
		assertNull("the filter is not sent", copy.f_(0));
	}
}
