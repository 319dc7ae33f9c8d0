/*
 * Runs the array mod's initialize against a config that fixes the array block id at 230. It then
 * checks the block, item and tile registrations, the five new recipes and the ids written back
 * into the config, and finally that a second initialize adds no recipe and writes no config.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

import eloraam.array.ItemArray;
import eloraam.array.TileArray;
import eloraam.array.TileInvert;
import eloraam.array.TileNonInvert;
import org.junit.Test;

public class RedPowerArrayTest
{
	@Test
	public void arrayBlockRegistersUnderTheSavedIdAndSavesTheOtherIds() throws Exception
	{
		File dir = Files.createTempDirectory("rparray").toFile();
		System.setProperty("game.dir", dir.toString());
		File cfg = new File(dir, "config/eloraam.cfg");
		cfg.getParentFile().mkdirs();
		try (FileWriter out = new FileWriter(cfg))
		{
			// Only the array id is preset; the other ids are expected to be filled in and saved.
			out.write("blocks.array.array.id=230\n");
		}
		List recipes = CraftingManager.getInstance().getRecipeList();
		int before = recipes.size();

		mod_RedPowerArray.initialize();

		assertSame(RedPowerArray.blockArray, Block.blocksList[230]);
		assertTrue(Item.itemsList[230] instanceof ItemArray);
		assertEquals(TileArray.class, TileEntity.getClassFor("RPArray"));
		assertEquals(TileInvert.class, TileEntity.getClassFor("RPInv"));
		assertEquals(TileNonInvert.class, TileEntity.getClassFor("RPNonInv"));
		vq world = new vq();
		// Meta 1 is expected to get a TileInvert and meta 2 a TileNonInvert.
		world.setBlockAndMetadata(0, 0, 0, 230, 1);
		world.setBlockAndMetadata(1, 0, 0, 230, 2);
		assertTrue(world.getBlockTileEntity(0, 0, 0) instanceof TileInvert);
		assertTrue(world.getBlockTileEntity(1, 0, 0) instanceof TileNonInvert);
		String outputs = "";
		// Gathers the outputs of the recipes added since the count was taken, in order and
		// separated by spaces.
		for (Object recipe : recipes.subList(before, recipes.size()))
			outputs += ((IRecipe)recipe).getRecipeOutput() + " ";
		// the wafer and plate stacks first, then the array's three metas
		String parts = "1x" + RedPowerLogic.itemParts.id;
		assertEquals(parts + "@5 " + parts + "@6 1x230@0 1x230@1 1x230@2 ", outputs);

		Properties saved = new Properties();
		try (FileReader in = new FileReader(cfg))
		{
			saved.load(in);
		}
		assertEquals("230", saved.getProperty("blocks.array.array.id"));
		assertEquals(Integer.toString(RedPowerBase.blockMicro.bO), saved.getProperty("blocks.base.micro.id"));
		// Item ids are saved 256 below the id in use.
		assertEquals(Integer.toString(RedPowerLogic.itemParts.id - 256), saved.getProperty("items.logic.parts.id"));

		cfg.delete();
		// Called again after the config is deleted, initialize adds no recipe and does not write
		// the file again.
		RedPowerArray.initialize();
		assertEquals(before + 5, recipes.size());
		assertFalse(cfg.exists());
	}
}
