// Stand-in for the ic2 mod's shaped crafting recipe: the input is laid out in rows of inputWidth
// slots, null for an empty slot.
package ic2.common;

import unnamed.yq;

public class AdvRecipe
{
	public yq output;
	public yq[] input;
	public int inputWidth;
	/** A hidden recipe is kept out of the recipe browser while hiding is on. */
	public boolean hidden;

	public AdvRecipe(yq output, int inputWidth, yq... input)
	{
		this.output = output;
		this.inputWidth = inputWidth;
		this.input = input;
	}

	/** Whether a shaped or shapeless recipe may be shown. */
	public static boolean canShow(Object recipe)
	{
		if (recipe instanceof AdvShapelessRecipe)
			return !((AdvShapelessRecipe)recipe).hidden;
		return !((AdvRecipe)recipe).hidden;
	}
}
