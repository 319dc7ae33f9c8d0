/*
 * Checks the alchemical chest container: 104 chest slots in rows of 13, followed by the 36 player
 * slots; shift-click moves in both directions; and the locked container asks its inventory whether
 * the player may use it.
 */
package ee;

import static org.junit.Assert.*;

import org.junit.Test;
import unnamed.vq;
import unnamed.wz;
import unnamed.xb;
import unnamed.yq;

public class ContainerAlchChestTest
{
	vq world = new vq();
	xb player = new xb(world);
	TileAlchChest chest = new TileAlchChest();

	/**
	 * Formats a slot as its inventory index and screen position, so one string checks both.
	 */
	static String at(ContainerAlchChest container, int slot)
	{
		wz s = (wz)container.e.get(slot);
		return s.slotIndex + "@" + s.xDisplayPosition + "," + s.yDisplayPosition;
	}

	@Test
	public void chestRowsOfThirteenThenThePlayersInventory()
	{
		ContainerAlchChest container = new ContainerAlchChest(chest, player.inventory, true);
		assertEquals(104 + 36, container.e.size());
		// Chest slots step 18 pixels from 12,5. Slot 103 is row 7, column 12: 12+12*18=228 and
		// 5+7*18=131.
		assertEquals("0@12,5", at(container, 0));
		assertEquals("103@228,131", at(container, 103));
		// Container slots 104 to 130 hold player indices 9 to 35 from y 152; slots 131 to 139 hold
		// the hotbar, indices 0 to 8, at y 210, where index 8 sits at 48+8*18=192.
		assertEquals("9@48,152", at(container, 104));
		assertEquals("0@48,210", at(container, 131));
		assertEquals("8@192,210", at(container, 139));
		// leftover slots past whole rows are not shown
		assertEquals(8 * 13 + 36, new ContainerAlchChest(new TileEE(110) {}, player.inventory, true).e.size());
	}

	@Test
	public void shiftClickMovesBetweenChestAndPlayerAndNothingWithoutRoom()
	{
		ContainerAlchChest container = new ContainerAlchChest(chest, player.inventory, true);
		// Shift-clicking chest slot 5 returns the moved stack, empties the chest slot and puts the
		// stack at player index 8. Clicking container slot 139, which is that index, moves it back
		// to chest index 0.
		chest.a(5, new yq(20, 7, 0));
		assertEquals("7x20@0", container.a(5).toString());
		assertNull(chest.f_(5));
		assertEquals("7x20@0", player.inventory.f_(8).toString());
		container.a(139);
		assertNull(player.inventory.f_(8));
		assertEquals("7x20@0", chest.f_(0).toString());
		// Once all 104 chest slots hold full stacks of another item, the hotbar stack at container
		// slot 134 has no place to go, so null comes back and the stack stays.
		for(int n = 0; n < 104; n++)
			chest.a(n, new yq(21, 64, 0));
		player.inventory.a(3, new yq(20, 1, 0));
		assertNull(container.a(134));
		assertEquals("1x20@0", player.inventory.f_(3).toString());
	}

	@Test
	public void lockedChestAsksItsInventoryWhetherThePlayerMayUseIt()
	{
		// Giving the chest a position makes the distance to the player something that can be
		// checked.
		world.setTileEntity(0, 0, 0, chest);
		ContainerAlchChest locked = new ContainerAlchChest(chest, player.inventory, true);
		ContainerAlchChest free = new ContainerAlchChest(chest, player.inventory, false);
		player.setPosition(3, 0, 0);
		assertTrue(locked.b(player));
		player.setPosition(30, 0, 0);
		assertFalse(locked.b(player));
		assertTrue(free.b(player));
	}
}
