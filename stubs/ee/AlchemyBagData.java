// Stand-in for the mod's alchemy bag record: one bag's 104 slots, kept as the mod's tiles keep
// theirs. The bag is carried, so whoever holds it may use it.
package ee;

import unnamed.xb;

public class AlchemyBagData extends TileEE
{
	public AlchemyBagData()
	{
		super(104);
	}

	public boolean a_(xb player)
	{
		return true;
	}
}
