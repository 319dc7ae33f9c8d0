/*
 * Tests the item loader tiles. Each moves items into a cart, either the cart below or, for the
 * advanced loader, the cart it faces, and then sets powered to release it. Every test gets a fresh
 * world on the game instance. The helper loader places the utility block at (0, 64, 0) with the
 * given tile and, if asked, coal in slot 0. The helper cart adds a chest cart centred at the given
 * y, and tick calls updateEntity n times. The tests cover move timing, the wait flags, saved and
 * sent state, and facing.
 */
package railcraft.common.utility;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import org.junit.*;

import railcraft.common.*;
import railcraft.common.carts.EntityCartChest;
import unnamed.*;

public class TileItemLoaderTest {

	static Minecraft mc;
	vq world;

	@BeforeClass
	public static void game() throws Exception {
		System.setProperty("game.dir", Files.createTempDirectory("rc-loader").toString());
		mc = ModLoader.getMinecraftInstance();
		new mod_RailcraftCore();
		RailcraftBlocks.registerBlockUtility();
	}

	@Before
	public void freshWorld() {
		world = mc.f = new vq();
	}

	/**
	 * The block is placed before the tile is attached. With items at 0, slot 0 stays empty.
	 */
	TileItemLoader loader(TileItemLoader tile, int items) {
		world.setBlock(0, 64, 0, RailcraftBlocks.getBlockUtility().bO);
		world.a(0, 64, 0, tile);
		if (items > 0)
			tile.setInventorySlotContents(0, new yq(Item.coal, items));
		return tile;
	}

	EntityCartChest cart(int y) {
		EntityCartChest cart = new EntityCartChest(world, 0.5, y + 0.5, 0.5);
		world.a(cart);
		return cart;
	}

	void tick(TileItemLoader tile, int n) {
		for (int i = 0; i < n; i++)
			tile.updateEntity();
	}

	/**
	 * Sums stack sizes over every slot, counting an empty slot as 0.
	 */
	int count(IInventory inv) {
		int n = 0;
		for (int i = 0; i < inv.getSizeInventory(); i++)
			n += inv.getStackInSlot(i) == null ? 0 : inv.getStackInSlot(i).a;
		return n;
	}

	@Test
	public void loaderMovesOneItemAPassFromItselfThenNeighboursAndReleasesTheCart() {
		TileItemLoader tile = loader(new TileItemLoader(), 1);
		// A second loader at x 1 serves as a neighbouring inventory holding 2 redstone.
		TileItemLoader chest = new TileItemLoader();
		world.a(1, 64, 0, chest);
		chest.setInventorySlotContents(0, new yq(Item.redstone, 2));
		EntityCartChest cart = cart(63);
		// Nothing moves in the first nine ticks, and the tenth moves the loader's own coal. The
		// next two ticks bring the two redstone from the neighbour, so 1 + 2 = 3 sit in the cart.
		// The tick after that finds nothing left to move and powers the loader.
		tick(tile, 9);
		assertEquals(0, count(cart));
		tick(tile, 1);
		assertEquals(Item.coal.id, cart.getStackInSlot(0).c);
		assertFalse(tile.powered);
		tick(tile, 2);
		assertEquals(3, count(cart));
		assertEquals(0, count(chest));
		assertFalse(tile.powered);
		tick(tile, 1);
		assertTrue("released on the pass after the last move", tile.powered);
		// Once Block.v is set above, side 0 is powered and side 1 is not.
		world.setBlock(0, 65, 0, Block.v.bO);
		assertTrue("powers toward a solid block", tile.isPoweringTo(0) && !tile.isPoweringTo(1));
		// The loader's position has been marked for a block update.
		assertTrue(world.markedForUpdate.contains("0,64,0"));
	}

	@Test
	public void releaseFollowsTheWaitFlags() {
		TileItemLoader tile = loader(new TileItemLoader(), 0);
		// With no cart, the loader stays unpowered.
		tick(tile, 10);
		assertFalse("no cart", tile.powered);
		EntityCartChest cart = cart(63);
		// waitIfEmpty starts true, so the empty cart is held.
		tick(tile, 10);
		assertFalse("empty cart held while waitIfEmpty", tile.powered);
		tile.setWaitIfEmpty(false);
		tick(tile, 10);
		assertTrue("empty cart released", tile.powered);

		// setPowered(false) clears the earlier release, so the new flag is tested from scratch.
		tile.setWaitTillFull(true);
		tile.setPowered(false);
		// One full slot out of 27 leaves the cart only part filled.
		cart.setInventorySlotContents(0, new yq(Item.coal, 64));
		tick(tile, 10);
		assertFalse("part-filled cart held while waitTillFull", tile.powered);
		for (int i = 1; i < 27; i++)
			cart.setInventorySlotContents(i, new yq(Item.coal, 64));
		// All 27 slots are now full, but motion on x still keeps the cart held.
		cart.motionX = 0.1;
		tick(tile, 10);
		assertFalse("a moving cart is not released", tile.powered);
		cart.motionX = 0;
		tick(tile, 10);
		assertTrue("full cart released", tile.powered);

		world.loadedEntityList.clear();
		// A plain ajl has no inventory, so it is released as soon as it stands still.
		world.a(new ajl(world, 0.5, 63.5, 0.5, 0));
		tile.setPowered(false);
		tick(tile, 10);
		assertTrue("a cart without inventory goes once stopped", tile.powered);

		tile.setPowered(false);
		// On the client side, the loader never sets powered itself.
		world.isRemote = true;
		tick(tile, 10);
		assertFalse("clients leave it to the host", tile.powered);
	}

	@Test
	public void flagsAndPowerSurviveNbtAndTheDescriptionPacket() {
		TileItemLoader tile = loader(new TileItemLoader(), 3);
		tile.setWaitIfEmpty(false);
		tile.setWaitTillFull(true);
		tile.setPowered(true);
		// Both flags, power and the slot contents come back intact through NBT.
		NBTTagCompound nbt = new NBTTagCompound();
		tile.writeToNBT(nbt);
		TileItemLoader read = new TileItemLoader();
		read.readFromNBT(nbt);
		assertFalse(read.waitIfEmpty());
		assertTrue(read.waitTillFull());
		assertTrue(read.powered);
		assertEquals(3, read.getStackInSlot(0).a);

		// Each flag pair goes through a description packet that replaces the tile. The loop then
		// carries on from the copy, so every copy is also tested as a sender.
		for (boolean[] flags : new boolean[][]{{true, false}, {false, true}, {true, true}}) {
			tile.setWaitIfEmpty(flags[0]);
			tile.setWaitTillFull(flags[1]);
			int[] d = ((Packet230ModLoader) tile.getDescriptionPacket()).dataInt;
			mod_RailcraftCore.instance.HandleTileEntityPacket(d[1], d[2], d[3], d[4], Arrays.copyOfRange(d, 5, d.length), null, null);
			TileItemLoader copy = (TileItemLoader) world.b(0, 64, 0);
			assertNotSame(tile, copy);
			assertEquals(flags[0], copy.waitIfEmpty());
			assertEquals(flags[1], copy.waitTillFull());
			tile = copy;
		}
	}

	@Test
	public void advancedLoaderFacesFromPlacementCrowbarAndWrench() {
		TileItemLoaderAdvanced tile = (TileItemLoaderAdvanced) loader(new TileItemLoaderAdvanced(), 0);
		xb player = mc.h;
		// With u at 90, placement faces the tile EAST.
		player.u = 90;
		tile.onBlockPlacedBy(world, 0, 64, 0, player);
		assertEquals(EnumDirection.EAST.getValue(), tile.getFacing());
		// A crowbar click on side 5 turns the loader WEST, and one on side 2 turns it NORTH. A
		// click on side 1 is refused.
		assertTrue(tile.onCrowbarClick(world, 0, 64, 0, 5, player));
		assertEquals(EnumDirection.WEST.getValue(), tile.getFacing());
		assertTrue(tile.onCrowbarClick(world, 0, 64, 0, 2, player));
		assertEquals(EnumDirection.NORTH.getValue(), tile.getFacing());
		assertFalse(tile.onCrowbarClick(world, 0, 64, 0, 1, player));
		assertFalse(tile.wrenchCanSetFacing(player, 2));
		assertFalse(tile.wrenchCanSetFacing(player, 0));
		assertTrue(tile.wrenchCanSetFacing(player, 3));
		tile.setFacing((short) 3);
		assertEquals(3, tile.getFacing());
		assertEquals(EnumUtility.ITEM_LOADER_ADVANCED.getTexture(3), tile.getBlockTexture(3));

		// With facing 3, the cart at z 1.5, beside the loader rather than below it, is the one
		// that gets loaded.
		EntityCartChest cart = new EntityCartChest(world, 0.5, 64.5, 1.5);
		world.a(cart);
		tile.setInventorySlotContents(0, new yq(Item.coal, 1));
		tick(tile, 10);
		assertEquals("loads the cart it faces", 1, count(cart));

		// The facing survives both the description packet and a trip through NBT.
		int[] d = ((Packet230ModLoader) tile.getDescriptionPacket()).dataInt;
		mod_RailcraftCore.instance.HandleTileEntityPacket(d[1], d[2], d[3], d[4], Arrays.copyOfRange(d, 5, d.length), null, null);
		assertEquals(3, ((TileItemLoaderAdvanced) world.b(0, 64, 0)).getFacing());
		NBTTagCompound nbt = new NBTTagCompound();
		tile.writeToNBT(nbt);
		TileItemLoaderAdvanced read = new TileItemLoaderAdvanced();
		read.readFromNBT(nbt);
		assertEquals(3, read.getFacing());
	}
}
