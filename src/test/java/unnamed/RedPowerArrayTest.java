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
			out.write("blocks.array.array.id=230\nblocks.lighting.lampOn.id=180\n");
		}
		new oe(181, Material.rock);
		mod_RedPowerCore.initialize();
		mod_RedPowerLogic.initialize();
		List recipes = CraftingManager.getInstance().getRecipeList();
		int before = recipes.size();

		RedPowerArray.initialize();

		assertSame(RedPowerArray.blockArray, Block.blocksList[230]);
		assertTrue(Item.itemsList[230] instanceof ItemArray);
		assertEquals(TileArray.class, TileEntity.getClassFor("RPArray"));
		assertEquals(TileInvert.class, TileEntity.getClassFor("RPInv"));
		assertEquals(TileNonInvert.class, TileEntity.getClassFor("RPNonInv"));
		assertTrue(RedPowerArray.blockArray.getBlockEntity(1) instanceof TileInvert);
		assertTrue(RedPowerArray.blockArray.getBlockEntity(2) instanceof TileNonInvert);
		assertEquals(RedPowerLogic.itemParts.id + "@5", RedPowerArray.itemWaferRedwire.c + "@" + RedPowerArray.itemWaferRedwire.getItemDamage());
		assertEquals(RedPowerLogic.itemParts.id + "@6", RedPowerArray.itemPlate.c + "@" + RedPowerArray.itemPlate.getItemDamage());
		String outputs = "";
		for (Object recipe : recipes.subList(before, recipes.size()))
			outputs += ((IRecipe)recipe).getRecipeOutput() + " ";
		String parts = "1x" + RedPowerLogic.itemParts.id;
		assertEquals(parts + "@5 " + parts + "@6 1x230@0 1x230@1 1x230@2 ", outputs);

		// new ids skip 180 (saved for another name) and 181 (taken in the game)
		Properties saved = new Properties();
		try (FileReader in = new FileReader(cfg))
		{
			saved.load(in);
		}
		assertEquals("230", saved.getProperty("blocks.array.array.id"));
		assertEquals("182", saved.getProperty("blocks.base.micro.id"));
		assertEquals("183", saved.getProperty("blocks.base.appliance.id"));
		assertEquals(Integer.toString(RedPowerLogic.itemParts.id - 256), saved.getProperty("items.logic.parts.id"));

		cfg.delete();
		RedPowerArray.initialize();
		assertEquals(before + 5, recipes.size());
		assertFalse(cfg.exists());
	}
}
