// Stand-in for the recipe browser's page of recipes that use a stack.
package codechicken.nei;

import java.util.ArrayList;

import unnamed.yq;

public class GuiUsageRecipe
{
	public static final ArrayList<IUsageHandler> usagehandlers = new ArrayList<IUsageHandler>();

	public static void registerUsageHandler(IUsageHandler handler)
	{
		usagehandlers.add(handler);
	}

	/** The handlers the page would show for this ingredient: those that find at least one recipe. */
	public static ArrayList<IUsageHandler> getUsageHandlers(yq ingredient)
	{
		ArrayList<IUsageHandler> found = new ArrayList<IUsageHandler>();
		for (IUsageHandler handler : usagehandlers)
		{
			IUsageHandler h = handler.getUsageHandler(ingredient);
			if (h != null && h.getNumRecipes() > 0)
				found.add(h);
		}
		return found;
	}
}
