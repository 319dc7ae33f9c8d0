// Stand-in for the ic2 mod's charge keeping. An electric item's charge is its maximum less the
// stack's damage: each use wears the stack as it would a plain tool.
package ic2.common;

import unnamed.xb;
import unnamed.yq;

public class ElectricItem
{
	public static int getCharge(yq stack)
	{
		return ((ItemElectricTool)stack.a()).maxCharge - stack.i();
	}

	public static boolean canUse(yq stack, int amount)
	{
		return getCharge(stack) >= amount;
	}

	/** Takes the amount off the charge; false, taking nothing, when the charge is short of it. */
	public static boolean use(yq stack, int amount, xb player)
	{
		if (!canUse(stack, amount))
			return false;
		stack.setItemDamage(stack.i() + amount);
		return true;
	}
}
