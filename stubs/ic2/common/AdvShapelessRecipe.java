// Stand-in for the ic2 mod's shapeless crafting recipe.
package ic2.common;

import unnamed.yq;

public class AdvShapelessRecipe
{
	public yq output;
	public yq[] input;
	/** A hidden recipe is kept out of the recipe browser while hiding is on. */
	public boolean hidden;

	public AdvShapelessRecipe(yq output, yq... input)
	{
		this.output = output;
		this.input = input;
	}
}
