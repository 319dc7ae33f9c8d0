/*
 * Lays out a container with rows of 13 chest slots, then the player's 27 main slots and 9 hotbar
 * slots. a(slot) moves a stack between the chest section and the player section.
 */
package ee;

import unnamed.cx;
import unnamed.ic;
import unnamed.wz;
import unnamed.xb;
import unnamed.yq;

public class ContainerAlchChest extends cx {

	private boolean freeRoaming;
	private ic lowerChestInventory;
	private int numRows;

	public ContainerAlchChest(ic chestInventory, ic playerInventory, boolean lockOn)
	{
		// When lockOn is false, b always returns true and skips the chest's own check.
		freeRoaming = !lockOn;
		lowerChestInventory = chestInventory;
		chestInventory.e();
		// Integer division: 104 slots give 8 rows, and slots past the last full row of 13 get no
		// slot.
		numRows = chestInventory.a() / 13;
		int row;
		int column;
		for(row = 0; row < numRows; row++) {
			for(column = 0; column < 13; column++) {
				a(new wz(chestInventory, column + row * 13, 12 + column * 18, 5 + row * 18));
			}
		}
		for(row = 0; row < 3; row++) {
			for(column = 0; column < 9; column++) {
				a(new wz(playerInventory, column + row * 9 + 9, 48 + column * 18, 152 + row * 18));
			}
		}
		for(column = 0; column < 9; column++) {
			a(new wz(playerInventory, column, 48 + column * 18, 210));
		}
	}

	public boolean b(xb entityplayer) {
		if (freeRoaming) return true;
		return lowerChestInventory.a_(entityplayer);
	}

	public yq a(int slot) {
		yq itemstack = null;
		wz clickedSlot = (wz)e.get(slot);
		if(clickedSlot != null && clickedSlot.c())
		{
			yq slotItemStack = clickedSlot.b();
			itemstack = slotItemStack.k();
			// Indices below numRows*13 are chest slots, so their stack goes to the player range,
			// and other stacks go to the chest range.
			if(slot < numRows * 13)
			{
				if(!a(slotItemStack, numRows * 13, e.size(), true)) return null;
			} else if(!a(slotItemStack, 0, numRows * 13, false)) return null;
			// Once the stack has been emptied by the move, the slot is cleared.
			if(slotItemStack.a == 0)
			{
				clickedSlot.c(null);
			} else
			{
				clickedSlot.d();
			}
		}
		return itemstack;
	}

	public void a(xb player) {
		super.a(player);
		lowerChestInventory.D_();
	}
}
