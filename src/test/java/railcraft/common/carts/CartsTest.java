/*
 * Tests three things: that each EnumCart constant builds its own entity class, that ItemCart
 * places a centred cart on a rail and uses up items, and that the bore heads report durability and
 * textures. Before the game instance is fetched, game points game.dir at a new temp directory, so
 * the files the game writes go there.
 */
package railcraft.common.carts;

import static org.junit.Assert.*;

import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.*;

public class CartsTest {

	static Minecraft mc;

	@BeforeClass
	public static void game() throws Exception {
		System.setProperty("game.dir", Files.createTempDirectory("rc-carts").toString());
		mc = ModLoader.getMinecraftInstance();
	}

	@Test
	public void enumCartMakesEachCartType() {
		vq world = new vq();
		// Indexed by ordinal. The last three constants all build EntityCartEnergy and differ only
		// in the field a.
		Class[] kinds = {ajl.class, EntityCartChest.class, EntityCartSteam.class, EntityCartTNT.class, EntityCartTank.class,
			EntityCartEnergy.class, EntityCartEnergy.class, EntityCartEnergy.class};
		for (EnumCart type : EnumCart.values()) {
			ajl cart = type.makeCart(world, 1, 2, 3);
			assertEquals(type.name(), kinds[type.ordinal()], cart.getClass());
			assertEquals(3.0, cart.posZ, 0);
			// For energy carts, a is the ordinal's distance from BATBOX.
			if (cart instanceof EntityCartEnergy)
				assertEquals(type.ordinal() - EnumCart.BATBOX.ordinal(), cart.a);
		}
	}

	@Test
	public void itemCartPlacesACentredCartOnARailAndUsesOneItem() {
		vq world = mc.f = new vq();
		ItemCart item = new ItemCart(700, EnumCart.TNT);
		assertEquals("/textures/railcraft.png", item.getTextureFile());
		yq stack = new yq(item, 3);
		world.setBlock(10, 64, -5, Block.railStandard.bO);
		// The rail sits at y 64, so a click at y 63 fails and the stack keeps all 3.
		assertFalse("not a rail", item.a(stack, mc.h, world, 10, 63, -5, 1));
		assertEquals(3, stack.a);

		assertTrue(item.a(stack, mc.h, world, 10, 64, -5, 1));
		assertEquals(2, stack.a);
		assertEquals(1, world.loadedEntityList.size());
		EntityCartTNT cart = (EntityCartTNT) world.loadedEntityList.get(0);
		// The cart is centred on the block: 10 + 0.5, 64 + 0.5 and -5 + 0.5 = -4.5.
		assertEquals(10.5, cart.posX, 0);
		assertEquals(64.5, cart.posY, 0);
		assertEquals(-4.5, cart.posZ, 0);

		// This still returns true and spends an item, though no cart is added.
		assertTrue("an occupied rail takes no second cart", item.a(stack, mc.h, world, 10, 64, -5, 1));
		assertEquals(1, world.loadedEntityList.size());
		assertEquals(1, stack.a);

		world.setBlock(11, 64, -5, Block.railStandard.bO);
		world.isRemote = true;
		// With isRemote set, the item is spent but no entity is added.
		assertTrue(item.a(stack, mc.h, world, 11, 64, -5, 1));
		assertEquals("the client spawns nothing", 1, world.loadedEntityList.size());
		assertEquals(0, stack.a);
	}

	@Test
	public void boreHeadsCarryDurabilityAndTextures() {
		ItemBoreHead iron = new ItemBoreHeadIron(701);
		ItemBoreHead diamond = new ItemBoreHeadDiamond(702);
		assertEquals(1500, iron.maxDamage);
		assertEquals(6000, diamond.maxDamage);
		assertEquals(1, diamond.bP);
		assertEquals(152, iron.iconIndex);
		assertEquals("/textures/tunnel_bore_iron.png", iron.getBoreTexture());
		assertEquals("/textures/tunnel_bore_diamond.png", diamond.getBoreTexture());
		assertEquals("/textures/railcraft.png", diamond.getTextureFile());
	}
}
