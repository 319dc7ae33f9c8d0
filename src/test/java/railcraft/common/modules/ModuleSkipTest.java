/*
 * Writes a config that sets several ids to 0, one structure id to -1 and recipes.old to true, then
 * runs ModLoader.init. It checks which recipes, items, GUIs, entities and rails are left out. A
 * part that needs a skipped one is left out with it, while its siblings stay.
 */
package railcraft.common.modules;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import forge.MinecraftForge;
import org.junit.Test;

import railcraft.common.RailcraftToolItems;
import railcraft.common.carts.EntityTunnelBore;
import railcraft.common.rails.EnumRail;
import railcraft.common.structures.EnumStructure;
import railcraft.common.utility.EnumUtility;
import unnamed.*;

public class ModuleSkipTest {

	@Test
	public void idsOfZeroSkipTheirPartsAndOldRecipesKeepTheGameRails() throws Exception {
		File dir = Files.createTempDirectory("rc-skip").toFile();
		System.setProperty("game.dir", dir.getPath());
		new File(dir, "config").mkdirs();
		Files.write(new File(dir, "config/railcraft.cfg").toPath(), ("recipes.old=true\nutility.loader.item=0\nentity.cart.tnt=0\n"
				+ "rail.speed=0\nitem.cart.bore=0\nstructure.iron.post=-1\nutility.feed.station=0\n").getBytes());
		ModLoader.init(ModLoader.getMinecraftInstance());
		assertTrue(ModLoader.isModLoaded("mod_RailcraftCore"));

		int rails = 0;
		// Counts the recipes that make the standard rail. Exactly one must remain, yielding 16.
		for (Object o : CraftingManager.getInstance().getRecipeList()) {
			ItemStack out = ((IRecipe) o).getRecipeOutput();
			if (out.c == Block.railStandard.bO) {
				rails++;
				assertEquals("the game's own rail recipe", 16, out.a);
			}
		}
		assertEquals(1, rails);
		// With old recipes there is no coke oven and no coal coke, and AddAllFuel gives coal 0.
		assertNull("old recipes: the factory adds nothing", EnumUtility.COKE_OVEN.getItem());
		assertNull(RailcraftToolItems.getCoalCoke());
		assertEquals(0, ModLoader.AddAllFuel(Item.coal.id, 0));

		assertNull(EnumUtility.ITEM_LOADER.getItem());
		assertNull("the advanced loader needs the plain one", EnumUtility.ITEM_LOADER_ADVANCED.getItem());
		assertNotNull(EnumUtility.ITEM_UNLOADER_ADVANCED.getItem());
		assertNull(EnumUtility.FEED_STATION.getItem());
		// No mod holds the feed station's GUI id.
		assertNull(ModLoaderMp.getGUIMod(railcraft.common.RailcraftConfig.getGuiId("net.gui.utility.feed.station")));

		// entity.cart.tnt=0 drops the TNT cart entity, and the priming rail goes with it.
		assertNull(ModLoader.getEntityID("TNTcart"));
		assertNull("the priming rail needs the TNT cart", EnumRail.PRIMING.getItem());
		assertNotNull(EnumRail.LAUNCHER.getItem());
		assertNull(EnumRail.SPEED.getItem());
		assertNotNull(EnumRail.SPEED_BOOST.getItem());

		// item.cart.bore=0 skips only the bore item: the entity stays registered, and Forge maps
		// no item to it.
		assertNotNull("the bore entity without its item", ModLoader.getEntityID("TunnelBore"));
		assertNull(MinecraftForge.getItemForCart(EntityTunnelBore.class));
		// An id of -1 skips the iron post just as 0 would.
		assertNull(EnumStructure.IRON_POST.getItem());
		assertNotNull(EnumStructure.WOOD_POST.getItem());
		assertNull("no tank mod: the tank module adds nothing", EnumUtility.LIQUID_LOADER.getItem());
	}
}
