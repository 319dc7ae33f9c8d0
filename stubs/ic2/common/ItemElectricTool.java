// Stand-in for the ic2 mod's electric tool: while charged for one use it works the blocks it mines
// at its efficiency.
package ic2.common;

import java.util.HashSet;
import java.util.Set;

import ic2.api.IElectricItem;
import unnamed.oe;
import unnamed.tg;
import unnamed.ww;
import unnamed.yq;

public abstract class ItemElectricTool extends ww implements IElectricItem
{
	public int maxCharge;
	public int transferLimit;
	public int tier;
	/** Strength on the blocks it mines. */
	public float a;
	public int operationEnergyCost;
	public Set<oe> mineableBlocks = new HashSet<oe>();

	public ItemElectricTool(int id, int iconIndex, tg material, int operationEnergyCost)
	{
		super(id);
		e(iconIndex);
		this.operationEnergyCost = operationEnergyCost;
		init();
	}

	/** Fills mineableBlocks. */
	public abstract void init();

	/** Whether it can harvest the block. */
	public boolean a(oe block)
	{
		return mineableBlocks.contains(block);
	}

	public float a(yq itemstack, oe block)
	{
		return strength(itemstack, block);
	}

	public float getStrVsBlock(yq stack, oe block, int md)
	{
		return strength(stack, block);
	}

	private float strength(yq stack, oe block)
	{
		return ElectricItem.canUse(stack, operationEnergyCost) && a(block) ? a : 1.0F;
	}
}
