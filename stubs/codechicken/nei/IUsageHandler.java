// Stand-in for the recipe browser's handler that lists recipes using an ingredient.
package codechicken.nei;

import java.util.ArrayList;

import unnamed.yq;

public interface IUsageHandler
{
	IUsageHandler getUsageHandler(yq ingredient);

	String getRecipeName();

	int getNumRecipes();

	ArrayList getIngredientStacks(int recipe);

	PositionedStack getResultStack(int recipe);
}
