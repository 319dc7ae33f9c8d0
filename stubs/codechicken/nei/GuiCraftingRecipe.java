// Stand-in for the recipe browser's page of recipes that make a stack.
package codechicken.nei;

import java.util.ArrayList;

import unnamed.yq;

public class GuiCraftingRecipe
{
	public static final ArrayList<ICraftingHandler> craftinghandlers = new ArrayList<ICraftingHandler>();

	public static void registerRecipeHandler(ICraftingHandler handler)
	{
		craftinghandlers.add(handler);
	}

	/** The handlers the page would show for this result: those that find at least one recipe. */
	public static ArrayList<ICraftingHandler> getCraftingHandlers(yq result)
	{
		ArrayList<ICraftingHandler> found = new ArrayList<ICraftingHandler>();
		for (ICraftingHandler handler : craftinghandlers)
		{
			ICraftingHandler h = handler.getRecipeHandler(result);
			if (h != null && h.getNumRecipes() > 0)
				found.add(h);
		}
		return found;
	}
}
