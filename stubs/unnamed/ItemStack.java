// Stand-in for the game's item stack under its readable name; it holds the state, and yq is the
// same stack under its short names. The count is the field a and the item id the field c (itemID
// and itemId hold the same id, fixed at creation). There is no stackSize field: two fields cannot
// share one value, so every caller counts with a. Stacks the game makes are yq.
package unnamed;

public class ItemStack
{
	public int a;
	public final int c;
	public final int itemID;
	public final int itemId;
	private int damage;

	public ItemStack(int id, int count, int damage)
	{
		a = count;
		c = itemID = itemId = id;
		this.damage = damage;
	}

	public ItemStack(Block block)
	{
		this(block, 1);
	}

	public ItemStack(Block block, int count)
	{
		this(block, count, 0);
	}

	public ItemStack(Block block, int count, int damage)
	{
		this(block.blockID, count, damage);
	}

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int count)
	{
		this(item, count, 0);
	}

	public ItemStack(Item item, int count, int damage)
	{
		this(item.id, count, damage);
	}

	public int getItemDamage()
	{
		return damage;
	}

	public void setItemDamage(int damage)
	{
		this.damage = damage;
	}

	/** The item of this id; null for an id that holds no item. */
	public Item getItem()
	{
		return Item.itemsList[c];
	}

	public int getMaxStackSize()
	{
		Item item = getItem();
		return item == null ? 64 : item.bP;
	}

	/** Takes count off this stack into a new one. */
	public ItemStack splitStack(int count)
	{
		a -= count;
		return new yq(c, count, damage);
	}

	public ItemStack copy()
	{
		return new yq(c, a, damage);
	}

	public boolean isItemEqual(ItemStack other)
	{
		return other != null && c == other.c && damage == other.damage;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt)
	{
		nbt.setShort("id", (short)c);
		nbt.setByte("Count", (byte)a);
		nbt.setShort("Damage", (short)damage);
		return nbt;
	}

	/** Null when the compound holds no stack. */
	public static ItemStack loadItemStackFromNBT(NBTTagCompound nbt)
	{
		if(!nbt.hasKey("id"))
			return null;
		return new yq(nbt.getShort("id"), nbt.getByte("Count"), nbt.getShort("Damage"));
	}

	public String toString()
	{
		return a + "x" + c + "@" + damage;
	}
}
