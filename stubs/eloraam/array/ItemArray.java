// Stand-in for the eloraam mods' item form of the array block.
package eloraam.array;

import unnamed.tw;

public class ItemArray extends tw
{
	public ItemArray(int id)
	{
		super(id);
	}
}
