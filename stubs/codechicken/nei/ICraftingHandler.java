// Stand-in for the recipe browser's handler that lists recipes making a result.
package codechicken.nei;

import java.util.ArrayList;

import unnamed.yq;

public interface ICraftingHandler
{
	ICraftingHandler getRecipeHandler(yq result);

	String getRecipeName();

	int getNumRecipes();

	ArrayList getIngredientStacks(int recipe);

	PositionedStack getResultStack(int recipe);
}
