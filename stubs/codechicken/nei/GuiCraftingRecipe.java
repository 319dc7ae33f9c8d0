// Stand-in for the recipe browser's page of recipes that make a stack.
package codechicken.nei;

import java.util.ArrayList;

public class GuiCraftingRecipe
{
	public static final ArrayList<ICraftingHandler> craftinghandlers = new ArrayList<ICraftingHandler>();

	public static void registerRecipeHandler(ICraftingHandler handler)
	{
		craftinghandlers.add(handler);
	}
}
