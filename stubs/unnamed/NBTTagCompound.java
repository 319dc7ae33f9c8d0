// Stand-in for the game's named-tag compound under its readable name: a map of named values. abx
// is the same compound under its short names; abx.of gives a view on the same map.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound
{
	final Map<String, Object> tags;

	public NBTTagCompound()
	{
		this(new LinkedHashMap<String, Object>());
	}

	NBTTagCompound(Map<String, Object> tags)
	{
		this.tags = tags;
	}

	public boolean hasKey(String key)
	{
		return tags.containsKey(key);
	}

	private Number number(String key)
	{
		Object value = tags.get(key);
		return value instanceof Number ? (Number)value : 0;
	}

	public void setByte(String key, byte value)
	{
		tags.put(key, value);
	}

	public byte getByte(String key)
	{
		return number(key).byteValue();
	}

	public void setShort(String key, short value)
	{
		tags.put(key, value);
	}

	public short getShort(String key)
	{
		return number(key).shortValue();
	}

	public void setInteger(String key, int value)
	{
		tags.put(key, value);
	}

	public int getInteger(String key)
	{
		return number(key).intValue();
	}

	public void setBoolean(String key, boolean value)
	{
		setByte(key, (byte)(value ? 1 : 0));
	}

	public boolean getBoolean(String key)
	{
		return getByte(key) != 0;
	}

	public void setString(String key, String value)
	{
		tags.put(key, value);
	}

	public String getString(String key)
	{
		Object value = tags.get(key);
		return value instanceof String ? (String)value : "";
	}

	public void setTag(String key, Object tag)
	{
		tags.put(key, tag);
	}

	/** An empty list when none is stored under the key. */
	public NBTTagList getTagList(String key)
	{
		Object value = tags.get(key);
		return value instanceof NBTTagList ? (NBTTagList)value : new mu();
	}

	public String toString()
	{
		return tags.toString();
	}
}
