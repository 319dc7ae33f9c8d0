/*
 * Tests the NEI handlers for IC2 shaped and shapeless recipes against four recipes added once to
 * the list from fk.a().b(). The checks cover three things. First, mod_IC2 registers both handlers
 * only on ticks after load. Second, a lookup by result or ingredient lists each recipe once, and
 * obeys the hidden flag when hiding is on. Third, each handler places ingredients and result at
 * fixed GUI positions. enableSecretRecipeHiding is static, so the test that depends on it sets it
 * explicitly.
 */
package ic2.neiIntegration11x;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import codechicken.nei.GuiCraftingRecipe;
import codechicken.nei.GuiUsageRecipe;
import codechicken.nei.ICraftingHandler;
import codechicken.nei.IUsageHandler;
import codechicken.nei.PositionedStack;
import ic2.common.AdvRecipe;
import ic2.common.AdvShapelessRecipe;
import ic2.common.ItemElectricToolDDrill;
import ic2.neiIntegration11x.platform.AdvRecipeHandler;
import ic2.neiIntegration11x.platform.AdvShapelessRecipeHandler;
import org.junit.BeforeClass;
import org.junit.Test;
import unnamed.ModLoader;
import unnamed.fk;
import unnamed.mod_IC2;
import unnamed.oe;
import unnamed.ww;
import unnamed.yq;

public class RecipeBrowserTest
{
	/**
	 * These three items appear only in the recipes below, so a lookup by them finds just these
	 * recipes.
	 */
	static ww a = new ww(700), b = new ww(701), c = new ww(702);
	static ItemElectricToolDDrill drill = new ItemElectricToolDDrill(703, 0);
	/**
	 * Width 2, so the four inputs form two rows: b and a gap, then b and c.
	 */
	static AdvRecipe shaped = new AdvRecipe(new yq(a), 2, new yq(b), null, new yq(b), new yq(c));
	/**
	 * A one-wide recipe with c as its only input. addRecipes marks it hidden.
	 */
	static AdvRecipe hidden = new AdvRecipe(new yq(a), 1, new yq(c));
	static AdvShapelessRecipe shapeless = new AdvShapelessRecipe(new yq(a), new yq(b), new yq(b));
	/**
	 * The drill is both the result and an input, so a lookup by the drill finds this recipe either
	 * way.
	 */
	static AdvShapelessRecipe electric = new AdvShapelessRecipe(new yq(drill), new yq(drill), new yq(c), new yq(c), new yq(oe.y));

	@BeforeClass
	public static void addRecipes()
	{
		hidden.hidden = true;
		// This runs once per class, so every test sees the same four recipes in the shared list.
		List recipes = fk.a().b();
		recipes.add(shaped);
		recipes.add(hidden);
		recipes.add(shapeless);
		recipes.add(electric);
	}

	@Test
	public void handlersAreRegisteredForCraftingAndUsageOnTheNextTick()
	{
		// After load alone no handler is registered; they appear only once the ticks that follow
		// have run.
		new mod_IC2().load();
		assertTrue(GuiCraftingRecipe.craftinghandlers.isEmpty());
		ModLoader.onTick(ModLoader.getMinecraftInstance());
		ModLoader.onTick(ModLoader.getMinecraftInstance());
		assertEquals(2, GuiCraftingRecipe.craftinghandlers.size());
		assertTrue(GuiCraftingRecipe.craftinghandlers.get(0) instanceof AdvRecipeHandler);
		assertTrue(GuiCraftingRecipe.craftinghandlers.get(1) instanceof AdvShapelessRecipeHandler);
		assertTrue(GuiUsageRecipe.usagehandlers.get(0) instanceof AdvRecipeHandler);
		assertTrue(GuiUsageRecipe.usagehandlers.get(1) instanceof AdvShapelessRecipeHandler);
		assertEquals(2, GuiUsageRecipe.usagehandlers.size());
	}

	@Test
	public void handlersFindResultsAndIngredientsOnceEachAndHideWhileHidingIsOn()
	{
		mod_IC2.enableSecretRecipeHiding = false;
		// With hiding off, both the shaped and the hidden recipe make a, and both use c.
		assertEquals(2, new AdvRecipeHandler().getRecipeHandler(new yq(a)).getNumRecipes());
		assertEquals(2, new AdvRecipeHandler().getUsageHandler(new yq(c)).getNumRecipes());
		mod_IC2.enableSecretRecipeHiding = true;
		// With hiding on, the hidden recipe drops out of the usage count.
		assertEquals(1, new AdvRecipeHandler().getUsageHandler(new yq(c)).getNumRecipes());
		// b sits in two slots of each recipe, and each is listed once
		assertEquals(1, new AdvRecipeHandler().getUsageHandler(new yq(b)).getNumRecipes());
		assertEquals(1, new AdvShapelessRecipeHandler().getUsageHandler(new yq(b)).getNumRecipes());
		// Meta 3 of b matches nothing, so damage matters for plain items, unlike the drill's
		// charge below.
		assertEquals(0, new AdvRecipeHandler().getUsageHandler(new yq(b, 1, 3)).getNumRecipes());
		// an electric item matches by id whatever its charge
		assertEquals(1, new AdvShapelessRecipeHandler().getRecipeHandler(new yq(drill, 1, 500)).getNumRecipes());
		assertEquals(1, new AdvShapelessRecipeHandler().getUsageHandler(new yq(drill, 1, 500)).getNumRecipes());
	}

	@Test
	public void handlersLayOutIngredientsAndResult()
	{
		ICraftingHandler shapedFound = new AdvRecipeHandler().getRecipeHandler(new yq(a));
		// Slots start at (25,6) and step 18 per column and per row, so the width-2 grid with its
		// gap gives three positions.
		assertEquals("[25,6, 25,24, 43,24]", places(shapedFound.getIngredientStacks(0)));
		PositionedStack result = shapedFound.getResultStack(0);
		assertEquals(119 + "," + 24, result.relx + "," + result.rely);
		IUsageHandler shapelessFound = new AdvShapelessRecipeHandler().getUsageHandler(new yq(oe.y));
		// Shapeless inputs fill rows of three: drill, c and c on the first row, with oe.y wrapping
		// to the second.
		assertEquals("[25,6, 43,6, 61,6, 25,24]", places(shapelessFound.getIngredientStacks(0)));
		assertSame(drill, shapelessFound.getResultStack(0).item.a());
	}

	/**
	 * Turns positioned stacks into "x,y" pairs in list order, so a whole layout compares as one
	 * string.
	 */
	static String places(List stacks)
	{
		List<String> out = new ArrayList<String>();
		for (Object o : stacks)
			out.add(((PositionedStack)o).relx + "," + ((PositionedStack)o).rely);
		return out.toString();
	}
}
