// Stand-in for the mod's item table; ForestryCore.load fills it.
package forestry.config;

import unnamed.ww;

public class ForestryItem
{
	public static ww apatite;
}
