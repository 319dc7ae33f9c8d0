// Stand-in for the mod's alchemy bag record: one bag's 104 slots.
package ee;

import unnamed.ic;
import unnamed.xb;
import unnamed.yq;

public class AlchemyBagData implements ic
{
	private final yq[] items = new yq[104];

	public int a()
	{
		return items.length;
	}

	public yq f_(int slot)
	{
		return items[slot];
	}

	public yq a(int slot, int count)
	{
		yq stack = items[slot];
		if(stack == null || stack.a <= count)
		{
			items[slot] = null;
			return stack;
		}
		return stack.a(count);
	}

	public void a(int slot, yq stack)
	{
		items[slot] = stack;
	}

	public String c()
	{
		return "Bag";
	}

	public int d()
	{
		return 64;
	}

	public void C_()
	{
	}

	/** The bag is carried: whoever holds it may use it. */
	public boolean a_(xb player)
	{
		return true;
	}

	public void e()
	{
	}

	public void D_()
	{
	}
}
