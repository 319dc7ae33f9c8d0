// Stand-in for the ic2 mod's item form of its blocks with several metas.
package ic2.platform;

import unnamed.tw;

public class ItemBlockCommon extends tw
{
	public ItemBlockCommon(int i)
	{
		super(i);
	}
}
