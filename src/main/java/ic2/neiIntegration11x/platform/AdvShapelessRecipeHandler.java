/*
 * Does for AdvShapelessRecipe what the shaped handler does: each lookup scans fk.a().b(), skips
 * recipes hidden while enableSecretRecipeHiding is on, and returns a new handler over the matches.
 * That handler's index-based methods lay the inputs on a fixed three-wide grid and put the output
 * at one spot.
 */
package ic2.neiIntegration11x.platform;

import codechicken.nei.ICraftingHandler;
import codechicken.nei.IUsageHandler;
import codechicken.nei.PositionedStack;
import codechicken.nei.ShapelessRecipeHandler;

import ic2.api.IElectricItem;
import ic2.common.AdvRecipe;
import ic2.common.AdvShapelessRecipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import unnamed.fk;
import unnamed.mod_IC2;
import unnamed.yq;

public class AdvShapelessRecipeHandler extends ShapelessRecipeHandler
{
	/**
	 * Null after the no-argument constructor; only handlers built by the lookups hold a list to
	 * index.
	 */
	List recipes;
	
	public AdvShapelessRecipeHandler()
	{
		super();
	}
	
	public AdvShapelessRecipeHandler(List recipes)
	{
		super();
		this.recipes = recipes;
	}
	
	@Override
    public IUsageHandler getUsageHandler(yq ingredient)
    {
		List recipes = new Vector<Object>();
		
		for (Object obj : fk.a().b())
		{
			if (obj instanceof AdvShapelessRecipe)
			{
				AdvShapelessRecipe recipe = (AdvShapelessRecipe)obj;
				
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
						// Break after the first matching input, so each recipe appears at most
						// once.
						break;
					}
				}
			}
		}

		return new AdvShapelessRecipeHandler(recipes);
    }
	
    @Override
    public ICraftingHandler getRecipeHandler(yq result)
    {
		List recipes = new Vector<Object>();
		
		for (Object obj : fk.a().b())
		{
			if (obj instanceof AdvShapelessRecipe)
			{
				AdvShapelessRecipe recipe = (AdvShapelessRecipe)obj;
				
				if (mod_IC2.enableSecretRecipeHiding && !AdvRecipe.canShow(recipe))
				{
					continue;
				}
				
				// Same precedence as the usage check: an electric result matches any output with
				// the same c value, and other results must pass a.
				if (result.a() instanceof IElectricItem && result.c == recipe.output.c || result.a(recipe.output))
				{
					recipes.add(recipe);
				}
			}
		}

		return new AdvShapelessRecipeHandler(recipes);
    }
    
	@Override
	public ArrayList getIngredientStacks(int recipe) {
		
		ArrayList ret = new ArrayList();
		
		AdvShapelessRecipe indusRecipe = (AdvShapelessRecipe)recipes.get(recipe);
		
		// Inputs wrap three per row whatever their count, 18 pixels apart: input 4 goes to column
		// 1, row 1, at (43, 24).
		for (int x = 0; x < indusRecipe.input.length; x++)
			ret.add(new PositionedStack(indusRecipe.input[x], 25 + (x % 3) * 18, 6 + (x / 3) * 18));

		return ret;
	}

	@Override
	public int getNumRecipes() {
		
		return recipes.size();
	}

	@Override
	public String getRecipeName() {
		
		return "Shapeless IC2 Crafting";
	}

	@Override
	public PositionedStack getResultStack(int recipe) {
		
		AdvShapelessRecipe indusRecipe = (AdvShapelessRecipe)recipes.get(recipe);
		
		// The output sits at the fixed point (119, 24), to the right of the widest grid.
		return new PositionedStack(indusRecipe.output, 119, 24);
	}

}
