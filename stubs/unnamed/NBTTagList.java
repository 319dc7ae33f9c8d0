// Stand-in for the game's tag list under its readable name; mu is the same list under its short
// names.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList
{
	final List<Object> tags;

	public NBTTagList()
	{
		this(new ArrayList<Object>());
	}

	NBTTagList(List<Object> tags)
	{
		this.tags = tags;
	}

	public void appendTag(Object tag)
	{
		tags.add(tag);
	}

	public Object tagAt(int index)
	{
		return tags.get(index);
	}

	public int tagCount()
	{
		return tags.size();
	}

	public String toString()
	{
		return tags.toString();
	}
}
