// Stand-in for the game's crafting recipe list under its readable names; fk is the same list under
// its short names. It starts with the game's own cart and rail recipes.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CraftingManager
{
	private static final fk instance = new fk();
	private final List recipes = new ArrayList();

	CraftingManager()
	{
		addRecipe(new yq(Item.minecartBasic), "# #", "###", '#', Item.ingotIron);
		addRecipe(new yq(Item.minecartChest), "A", "B", 'A', Block.chest, 'B', Item.minecartBasic);
		addRecipe(new yq(Item.minecartSteam), "A", "B", 'A', Block.furnace, 'B', Item.minecartBasic);
		addRecipe(new yq(Block.railStandard, 16), "X X", "X#X", "X X", 'X', Item.ingotIron, '#', Item.stick);
		addRecipe(new yq(Block.railPowered, 6), "X X", "X#X", "XRX", 'X', Item.ingotGold, 'R', Item.redstone, '#', Item.stick);
		addRecipe(new yq(Block.railDetector, 6), "X X", "X#X", "XRX", 'X', Item.ingotIron, 'R', Item.redstone, '#', Block.pressurePlateStone);
	}

	public static CraftingManager getInstance()
	{
		return instance;
	}

	public List getRecipeList()
	{
		return recipes;
	}

	private static ItemStack ingredient(Object thing)
	{
		if(thing instanceof Item)
			return new yq((Item)thing, 1, -1);
		if(thing instanceof Block)
			return new yq((Block)thing, 1, -1);
		return (ItemStack)thing;
	}

	/** Rows of the grid first, then each letter followed by its item, block or stack; a space is empty. */
	public void addRecipe(ItemStack output, Object... params)
	{
		int rows = 0;
		while(params[rows] instanceof String)
			rows++;
		Map<Character, ItemStack> key = new HashMap<Character, ItemStack>();
		for(int n = rows; n < params.length; n += 2)
			key.put((Character)params[n], ingredient(params[n + 1]));
		int width = ((String)params[0]).length();
		ItemStack[] grid = new ItemStack[width * rows];
		for(int row = 0; row < rows; row++)
			for(int column = 0; column < width; column++)
				grid[row * width + column] = key.get(((String)params[row]).charAt(column));
		recipes.add(new ShapedRecipe(width, rows, grid, output));
	}

	public void addShapelessRecipe(ItemStack output, Object... params)
	{
		List<ItemStack> items = new ArrayList<ItemStack>();
		for(Object thing : params)
			items.add(ingredient(thing));
		recipes.add(new ShapelessRecipe(items, output));
	}

	/** A recipe laid out on the grid. */
	public static class ShapedRecipe implements IRecipe
	{
		public final int width;
		public final int height;
		public final ItemStack[] items;
		private final ItemStack output;

		ShapedRecipe(int width, int height, ItemStack[] items, ItemStack output)
		{
			this.width = width;
			this.height = height;
			this.items = items;
			this.output = output;
		}

		public ItemStack getRecipeOutput()
		{
			return output;
		}

		public String toString()
		{
			return output + " <- " + width + "x" + height + " " + Arrays.toString(items);
		}
	}

	/** A recipe of items in any place. */
	public static class ShapelessRecipe implements IRecipe
	{
		public final List<ItemStack> items;
		private final ItemStack output;

		ShapelessRecipe(List<ItemStack> items, ItemStack output)
		{
			this.items = items;
			this.output = output;
		}

		public ItemStack getRecipeOutput()
		{
			return output;
		}

		public String toString()
		{
			return output + " <- " + items;
		}
	}
}
