/*
 * Loads Railcraft with item.cart.tank set to 0 in the config. Before init, a mod_BuildCraftFactory
 * from RailcraftCoreTest is added to the mods list through reflection. One in-game tick then runs,
 * and the test checks that every recipe has an output and that one of them makes the liquid
 * loader.
 */
package railcraft.common.modules;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import railcraft.common.utility.EnumUtility;
import unnamed.*;

public class ModuleBuildcraftTest {

	@Test
	public void tankWithoutTankCartItemAddsOnlyTheLoaderRecipes() throws Exception {
		File dir = Files.createTempDirectory("rc-tank").toFile();
		System.setProperty("game.dir", dir.getPath());
		new File(dir, "config").mkdirs();
		Files.write(new File(dir, "config/railcraft.cfg").toPath(), "item.cart.tank=0\n".getBytes());
		// mods is private and static, so reflection is the way to get the factory counted as
		// loaded before init.
		Field mods = ModLoader.class.getDeclaredField("mods");
		mods.setAccessible(true);
		((List) mods.get(null)).add(new RailcraftCoreTest.mod_BuildCraftFactory());
		ModLoader.init(ModLoader.getMinecraftInstance());
		mod_RailcraftCore.instance.OnTickInGame(0, ModLoader.getMinecraftInstance());

		boolean loader = false;
		for (Object o : CraftingManager.getInstance().getRecipeList()) {
			ItemStack out = ((IRecipe) o).getRecipeOutput();
			assertNotNull("a recipe for the missing tank cart", out);
			loader |= out.c == EnumUtility.LIQUID_LOADER.getItem().id;
		}
		assertTrue(loader);
	}
}
