// Stand-in for the recipe browser's handler of shaped recipes: the base the mods' shaped handlers extend.
package codechicken.nei;

public abstract class ShapedRecipeHandler implements ICraftingHandler, IUsageHandler
{
}
