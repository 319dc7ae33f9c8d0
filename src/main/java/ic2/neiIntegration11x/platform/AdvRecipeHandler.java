/*
 * Shows NEI the shaped AdvRecipe objects taken from fk.a().b(). A list-less instance acts as a
 * factory: the two lookups scan every entry, drop recipes that canShow rejects while hiding is
 * enabled, and return a new handler holding only the matches. The index-based methods then read
 * that list to place inputs on a grid and the output beside it.
 */
package ic2.neiIntegration11x.platform;

import codechicken.nei.ICraftingHandler;
import codechicken.nei.IUsageHandler;
import codechicken.nei.PositionedStack;
import codechicken.nei.ShapedRecipeHandler;

import ic2.api.IElectricItem;
import ic2.common.AdvRecipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import unnamed.fk;
import unnamed.mod_IC2;
import unnamed.yq;

public class AdvRecipeHandler extends ShapedRecipeHandler
{
	/**
	 * Stays null after the no-argument constructor, so only handlers returned by the lookups can
	 * answer the index-based methods.
	 */
	List recipes;
	
	public AdvRecipeHandler()
	{
	}
	
	public AdvRecipeHandler(List recipes)
	{
		this.recipes = recipes;
	}
	
	@Override
    public IUsageHandler getUsageHandler(yq ingredient)
    {
		List recipes = new Vector<Object>();
		
		for (Object obj : fk.a().b())
		{
			if (obj instanceof AdvRecipe)
			{
				AdvRecipe recipe = (AdvRecipe)obj;
				
				if (mod_IC2.enableSecretRecipeHiding && !AdvRecipe.canShow(recipe))
				{
					continue;
				}
				
				for (yq input : recipe.input)
				{
					// electric items match by item id alone, whatever their charge
					if (input != null && (ingredient.a() instanceof IElectricItem && ingredient.c == input.c || ingredient.a(input)))
					{
						recipes.add(recipe);
						// Stop at the first matching input so a recipe is added once even if the
						// ingredient fills several slots.
						break;
					}
				}
			}
		}

		return new AdvRecipeHandler(recipes);
    }
	
    @Override
    public ICraftingHandler getRecipeHandler(yq result)
    {
		List recipes = new Vector<Object>();
		
		for (Object obj : fk.a().b())
		{
			if (obj instanceof AdvRecipe)
			{
				AdvRecipe recipe = (AdvRecipe)obj;
				
				if (mod_IC2.enableSecretRecipeHiding && !AdvRecipe.canShow(recipe))
				{
					continue;
				}
				
				// Since && binds before ||, an electric result matches on the c field alone, and
				// any other result must pass a.
				if (result.a() instanceof IElectricItem && result.c == recipe.output.c || result.a(recipe.output))
				{
					recipes.add(recipe);
				}
			}
		}

		return new AdvRecipeHandler(recipes);
    }

	@Override
	public ArrayList getIngredientStacks(int recipe) {
		
		ArrayList ret = new ArrayList();
		
		AdvRecipe indusRecipe = (AdvRecipe)recipes.get(recipe);
		
		// Null slots are skipped; slot x goes to column x % inputWidth and row x / inputWidth, 18
		// pixels apart, so with width 2 slot 3 lands at (43, 24).
		for (int x = 0; x < indusRecipe.input.length; x++)
			if (indusRecipe.input[x] != null)
				ret.add(new PositionedStack(indusRecipe.input[x], 25 + (x % indusRecipe.inputWidth) * 18, 6 + (x / indusRecipe.inputWidth) * 18));

		return ret;
	}

	@Override
	public int getNumRecipes() {
		
		return recipes.size();
	}

	@Override
	public String getRecipeName() {
		
		return "Shaped IC2 Crafting";
	}

	@Override
	public PositionedStack getResultStack(int recipe) {
		
		AdvRecipe indusRecipe = (AdvRecipe)recipes.get(recipe);
		
		return new PositionedStack(indusRecipe.output, 119, 24);
	}
}
