// Stand-in for the ic2 mod's entry class: its settings, its random source, and the callbacks it
// runs once on the game's next tick.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ic2.common.ITickCallback;
import ic2.neiIntegration11x.SubModule;
import net.minecraft.client.Minecraft;

public class mod_IC2 extends BaseModMp
{
	public static Random random = new Random();
	/** While on, the recipe browser leaves out recipes that AdvRecipe.canShow rejects. */
	public static boolean enableSecretRecipeHiding = true;

	private static List<ITickCallback> singleTickCallbacks = new ArrayList<ITickCallback>();

	@Override
	public String getVersion()
	{
		return "1.0";
	}

	/** Asks for game ticks, and hands the recipe browser its handlers when the browser is there. */
	@Override
	public void load()
	{
		ModLoader.SetInGameHook(this, true, false);
		if (hasRecipeBrowser())
			SubModule.init();
	}

	private static boolean hasRecipeBrowser()
	{
		try
		{
			Class.forName("codechicken.nei.GuiCraftingRecipe", false, mod_IC2.class.getClassLoader());
			return true;
		}
		catch (ClassNotFoundException e)
		{
			return false;
		}
	}

	public static void addSingleTickCallback(ITickCallback callback)
	{
		singleTickCallbacks.add(callback);
	}

	/** Runs the callbacks queued before this tick, once each. */
	@Override
	public boolean OnTickInGame(float partialTicks, Minecraft minecraft)
	{
		List<ITickCallback> due = singleTickCallbacks;
		singleTickCallbacks = new ArrayList<ITickCallback>();
		for (ITickCallback callback : due)
			callback.tickCallback();
		return true;
	}
}
