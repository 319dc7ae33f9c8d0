// Stand-in for the game's tag list under its short names; the state is NBTTagList's.
package unnamed;

public class mu extends NBTTagList
{
	public mu()
	{
	}

	private mu(NBTTagList on)
	{
		super(on.tags);
	}

	/** The list itself when it is a mu, else a mu reading and writing its entries. */
	public static mu of(NBTTagList list)
	{
		return list instanceof mu ? (mu)list : new mu(list);
	}

	public void a(Object tag)
	{
		appendTag(tag);
	}

	/** A compound entry comes back as an abx. */
	public Object a(int index)
	{
		Object tag = tagAt(index);
		return tag instanceof NBTTagCompound ? abx.of((NBTTagCompound)tag) : tag;
	}

	public int d()
	{
		return tagCount();
	}
}
