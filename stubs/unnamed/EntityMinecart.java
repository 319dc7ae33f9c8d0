// Stand-in for the game's minecart under its readable name. It holds the state: its type (a: 0
// plain, 1 chest, 2 furnace) and, for a chest cart, 27 slots. ajl is the same cart under its short
// names.
package unnamed;

public class EntityMinecart extends ms implements IInventory
{
	public int a;
	private final ItemStack[] cargo = new ItemStack[27];

	public EntityMinecart(World world)
	{
		super(world);
	}

	public int getSizeInventory()
	{
		return a == 1 ? cargo.length : 0;
	}

	public ItemStack getStackInSlot(int slot)
	{
		return cargo[slot];
	}

	public ItemStack decrStackSize(int slot, int count)
	{
		if(cargo[slot] == null)
			return null;
		if(cargo[slot].a <= count)
		{
			ItemStack stack = cargo[slot];
			cargo[slot] = null;
			return stack;
		}
		return cargo[slot].splitStack(count);
	}

	public void setInventorySlotContents(int slot, ItemStack stack)
	{
		cargo[slot] = stack;
	}

	public String getInvName()
	{
		return "Minecart";
	}

	public int getInventoryStackLimit()
	{
		return 64;
	}

	public void onInventoryChanged()
	{
	}

	public boolean isUseableByPlayer(EntityPlayer player)
	{
		return true;
	}

	public void openChest()
	{
	}

	public void closeChest()
	{
	}
}
