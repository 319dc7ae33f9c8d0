/*
 * Hooks the shaped and shapeless IC2 recipe handlers into NEI: init only queues a single tick
 * callback, and the handlers are registered when that callback later runs.
 */
package ic2.neiIntegration11x;

import codechicken.nei.GuiCraftingRecipe;
import codechicken.nei.GuiUsageRecipe;

import ic2.common.ITickCallback;
import ic2.neiIntegration11x.platform.AdvRecipeHandler;
import ic2.neiIntegration11x.platform.AdvShapelessRecipeHandler;

import unnamed.mod_IC2;

public class SubModule
{
	static class DelayedInit implements ITickCallback
	{
		public void tickCallback()
		{
			// Each handler type is registered twice, once for crafting lookups and once for usage
			// lookups.
			GuiCraftingRecipe.registerRecipeHandler(new AdvRecipeHandler());
			GuiUsageRecipe.registerUsageHandler(new AdvRecipeHandler());
			GuiCraftingRecipe.registerRecipeHandler(new AdvShapelessRecipeHandler());
			GuiUsageRecipe.registerUsageHandler(new AdvShapelessRecipeHandler());
		}
	}
	
	public static boolean init()
	{
		mod_IC2.addSingleTickCallback(new DelayedInit());
		
		return true;
	}
}
