// Stand-in for the game's named-tag compound under its short names; the state is NBTTagCompound's.
package unnamed;

public class abx extends NBTTagCompound
{
	public abx()
	{
	}

	private abx(NBTTagCompound on)
	{
		super(on.tags);
	}

	/** The compound itself when it is an abx, else an abx reading and writing its values. */
	public static abx of(NBTTagCompound nbt)
	{
		return nbt == null || nbt instanceof abx ? (abx)nbt : new abx(nbt);
	}

	public void a(String key, byte value)
	{
		setByte(key, value);
	}

	public byte d(String key)
	{
		return getByte(key);
	}

	public void a(String key, NBTTagList list)
	{
		setTag(key, list);
	}

	public mu m(String key)
	{
		return mu.of(getTagList(key));
	}
}
