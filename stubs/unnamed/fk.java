// Stand-in for the game's crafting recipe list under its short names; the state is CraftingManager's.
package unnamed;

import java.util.List;

public class fk extends CraftingManager
{
	fk()
	{
	}

	public static fk a()
	{
		return (fk)getInstance();
	}

	public List b()
	{
		return getRecipeList();
	}
}
