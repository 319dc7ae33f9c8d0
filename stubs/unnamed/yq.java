// Stand-in for the game's item stack under its short names; the state is ItemStack's.
package unnamed;

public class yq extends ItemStack
{
	public yq(int id, int count, int damage)
	{
		super(id, count, damage);
	}

	public yq(Block block)
	{
		super(block);
	}

	public yq(Block block, int count)
	{
		super(block, count);
	}

	public yq(Block block, int count, int damage)
	{
		super(block, count, damage);
	}

	public yq(Item item)
	{
		super(item);
	}

	public yq(Item item, int count)
	{
		super(item, count);
	}

	public yq(Item item, int count, int damage)
	{
		super(item, count, damage);
	}

	/** The stack itself when it is a yq, else a yq with its id, count and damage. */
	public static yq of(ItemStack stack)
	{
		return stack == null || stack instanceof yq ? (yq)stack : new yq(stack.c, stack.a, stack.getItemDamage());
	}

	public int i()
	{
		return getItemDamage();
	}

	public ww a()
	{
		return Item.itemsList[c];
	}

	public yq a(int count)
	{
		return (yq)splitStack(count);
	}

	public yq k()
	{
		return (yq)copy();
	}

	public boolean a(yq other)
	{
		return isItemEqual(other);
	}

	public abx b(abx nbt)
	{
		writeToNBT(nbt);
		return nbt;
	}

	public static yq a(abx nbt)
	{
		return (yq)loadItemStackFromNBT(nbt);
	}
}
