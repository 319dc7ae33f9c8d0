// Stand-in for the recipe browser's handler of shapeless recipes: the base the mods' shapeless handlers extend.
package codechicken.nei;

public abstract class ShapelessRecipeHandler implements ICraftingHandler, IUsageHandler
{
}
