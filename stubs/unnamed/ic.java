// Stand-in for the game's inventory under its short names: an inventory written with them answers
// the readable names through these defaults.
package unnamed;

public interface ic extends IInventory
{
	int a();

	yq f_(int slot);

	yq a(int slot, int count);

	void a(int slot, yq stack);

	String c();

	int d();

	void C_();

	boolean a_(xb player);

	void e();

	void D_();

	default int getSizeInventory()
	{
		return a();
	}

	default ItemStack getStackInSlot(int slot)
	{
		return f_(slot);
	}

	default ItemStack decrStackSize(int slot, int count)
	{
		return a(slot, count);
	}

	default void setInventorySlotContents(int slot, ItemStack stack)
	{
		a(slot, yq.of(stack));
	}

	default String getInvName()
	{
		return c();
	}

	default int getInventoryStackLimit()
	{
		return d();
	}

	default void onInventoryChanged()
	{
		C_();
	}

	default boolean isUseableByPlayer(EntityPlayer player)
	{
		return a_((xb)player);
	}

	default void openChest()
	{
		e();
	}

	default void closeChest()
	{
		D_();
	}
}
