// Stand-in for the recipe browser's page of recipes that use a stack.
package codechicken.nei;

import java.util.ArrayList;

public class GuiUsageRecipe
{
	public static final ArrayList<IUsageHandler> usagehandlers = new ArrayList<IUsageHandler>();

	public static void registerUsageHandler(IUsageHandler handler)
	{
		usagehandlers.add(handler);
	}
}
