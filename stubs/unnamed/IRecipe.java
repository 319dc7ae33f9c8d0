// Stand-in for the game's crafting recipe.
package unnamed;

public interface IRecipe
{
	ItemStack getRecipeOutput();
}
