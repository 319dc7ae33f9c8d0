// Stand-in for the game's inventory slot shown on a screen: one slot of an inventory at a place.
package unnamed;

public class wz
{
	public final IInventory inventory;
	public final int slotIndex;
	public final int xDisplayPosition;
	public final int yDisplayPosition;
	/** Its index among its container's slots. */
	public int slotNumber;

	public wz(IInventory inventory, int index, int x, int y)
	{
		this.inventory = inventory;
		slotIndex = index;
		xDisplayPosition = x;
		yDisplayPosition = y;
	}

	public yq b()
	{
		return yq.of(inventory.getStackInSlot(slotIndex));
	}

	public boolean c()
	{
		return b() != null;
	}

	public void c(yq stack)
	{
		inventory.setInventorySlotContents(slotIndex, stack);
		d();
	}

	public void d()
	{
		inventory.onInventoryChanged();
	}

	/** The player took the stack from the slot. */
	public void b(yq stack)
	{
		d();
	}

	public int a()
	{
		return inventory.getInventoryStackLimit();
	}

	public yq a(int count)
	{
		return yq.of(inventory.decrStackSize(slotIndex, count));
	}
}
