/*
 * Shift-clicks in a Forestry container that has two machine slots followed by three player slots.
 * A machine stack goes to the player's slots, and a player stack fills the machine slots as far as
 * they have room. The call returns null when nothing moves.
 */
package forestry;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.Item;
import unnamed.wz;
import unnamed.yn;
import unnamed.yq;

public class ContainerForestryTest
{
	/** Two machine slots, then three of the player's. */
	private final yn machine = new yn(null), player = new yn(null);
	/**
	 * The argument 2 equals the number of machine slots added first; the rest belong to the
	 * player.
	 */
	private final ContainerForestry container = new ContainerForestry(2)
	{
		{
			for(int n = 0; n < 2; n++)
				a(new wz(machine, n, 0, 0));
			for(int n = 0; n < 3; n++)
				a(new wz(player, n, 0, 0));
		}
	};

	@Test
	public void shiftClickMovesAMachineStackToThePlayersSlotsAndEmptiesTheSlot()
	{
		machine.a(0, new yq(Item.stick, 10));
		// The 10 sticks from machine slot 0 end up in the player's last slot, index 2.
		assertEquals(10, container.a(0).a);
		assertNull(machine.f_(0));
		assertEquals(10, player.f_(2).a);
	}

	@Test
	public void playerStacksGoToTheMachineSlotsAndPartOrNoMoveIsReported()
	{
		machine.a(0, new yq(Item.stick, 60));
		machine.a(1, new yq(Item.coal, 64));
		player.a(1, new yq(Item.stick, 10));
		// Machine slot 0 takes 4 sticks to reach 64 and the coal slot is full, so 6 sticks stay.
		// The returned stack still reads 10.
		yq moved = container.a(3);
		assertEquals(10, moved.a);
		assertEquals(64, machine.f_(0).a);
		assertEquals(6, player.f_(1).a);
		// Nothing fits any more: null, and the stack stays.
		assertNull(container.a(3));
		assertEquals(6, player.f_(1).a);
		// An empty slot moves nothing.
		assertNull(container.a(4));
	}
}
