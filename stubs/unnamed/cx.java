// Stand-in for the game's container: the slots a screen shows, and moving stacks between them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class cx
{
	/** The slots, in the order added. */
	public List e = new ArrayList();

	protected wz a(wz slot)
	{
		slot.slotNumber = e.size();
		e.add(slot);
		return slot;
	}

	/** A shift-click on the slot; null when nothing moved. */
	public yq a(int slot)
	{
		return null;
	}

	public abstract boolean b(xb player);

	/** The screen closed. */
	public void a(xb player)
	{
	}

	/**
	 * Moves the stack into the slots from..to-1 (backwards when reverse): first onto stacks of the
	 * same item, then into the first empty slot. True when any of it moved.
	 */
	protected boolean a(yq stack, int from, int to, boolean reverse)
	{
		boolean moved = false;
		for(int n = 0; n < to - from && stack.a > 0; n++)
		{
			wz slot = (wz)e.get(reverse ? to - 1 - n : from + n);
			yq there = slot.b();
			if(there != null && there.a(stack))
			{
				int room = Math.min(slot.a(), stack.getMaxStackSize()) - there.a;
				int count = Math.min(room, stack.a);
				if(count > 0)
				{
					there.a += count;
					stack.a -= count;
					slot.d();
					moved = true;
				}
			}
		}
		for(int n = 0; n < to - from && stack.a > 0; n++)
		{
			wz slot = (wz)e.get(reverse ? to - 1 - n : from + n);
			if(slot.b() == null)
			{
				slot.c(stack.k());
				stack.a = 0;
				moved = true;
			}
		}
		return moved;
	}
}
