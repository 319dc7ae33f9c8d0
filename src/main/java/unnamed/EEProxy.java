/*
 * Client-side bridge between the mod's blocks and items and the game. It opens GUIs through
 * ModLoader, each built from the player's inventory and a tile entity or data object, reads and
 * writes entity and world fields through plain getters and setters, and forwards EMC values and
 * fuel registrations to EEMaps. The Minecraft instance stored by Init is what isJumping reads, so
 * Init must run before it. isServer always returns false, and isClient reports the world's
 * isRemote flag.
 */
package unnamed;

import ee.AlchemyBagData;
import ee.EEMaps;
import ee.GuiAlchChest;
import ee.GuiCollector;
import ee.GuiCollector2;
import ee.GuiCollector3;
import ee.GuiCondenser;
import ee.GuiDMFurnace;
import ee.GuiMercurial;
import ee.GuiPedestal;
import ee.GuiPortableCrafting;
import ee.GuiRMFurnace;
import ee.GuiRelay;
import ee.GuiRelay2;
import ee.GuiRelay3;
import ee.GuiTransmutation;
import ee.MercurialEyeData;
import ee.TileAlchChest;
import ee.TileCollector;
import ee.TileCollector2;
import ee.TileCollector3;
import ee.TileCondenser;
import ee.TileDMFurnace;
import ee.TilePedestal;
import ee.TileRMFurnace;
import ee.TileRelay;
import ee.TileRelay2;
import ee.TileRelay3;
import ee.TileTransTablet;
import ee.TransTabletData;

import net.minecraft.client.Minecraft;

public class EEProxy {

	private static boolean initialized = false;
	/**
	 * Set by Init; isJumping reads its current player's movement input.
	 */
	private static Minecraft mc;
	private static BaseModMp ee;
	
	/**
	 * Each call replaces the stored Minecraft and mod instance, so calling it again is allowed.
	 */
	public static void Init(Minecraft minecraft, BaseModMp instance)
	{
		if(!initialized) {
			initialized = true;
		}
		mc = minecraft;
		ee = instance;
	}
	
	public static boolean isClient(World world)
	{
		return world.isRemote;
	}
	
	public static boolean isServer()
	{
		return false;
	}

		/**
		 * Returns the tile entity only when it is an instance of cl; isInstance is false for null,
		 * so a position with no tile entity also yields null.
		 */
		public static Object getTileEntity(IBlockAccess world, int x, int y, int z, Class cl)
		{
			TileEntity tileEntity = world.getBlockTileEntity(x, y, z);
			if(!cl.isInstance(tileEntity))
			{
				return null;
			}
			return tileEntity;
		}

		/**
		 * The false flag selects the chest form; displayGuiAlchBag opens the same GUI class with
		 * true and bag data in place of a tile entity.
		 */
		public static void displayGuiAlchChest(World worldObj, EntityPlayer player, TileAlchChest te) 
		{
			
			ModLoader.OpenGUI(player, new GuiAlchChest(player.inventory, te, false));
			
		}
		
		public static void displayGuiRelay(World worldObj, EntityPlayer player, TileRelay te) 
		{
			ModLoader.OpenGUI(player, new GuiRelay(player.inventory, te));
		}

		public static void displayGuiRelay2(World worldObj, EntityPlayer player, TileRelay2 te) {
			ModLoader.OpenGUI(player, new GuiRelay2(player.inventory, te));
			
		}

		public static void displayGuiRelay3(World worldObj, EntityPlayer player, TileRelay3 te) {
			ModLoader.OpenGUI(player, new GuiRelay3(player.inventory, te));
			
		}

		public static void displayGuiDMFurnace(World worldObj, EntityPlayer player, TileDMFurnace te) {
			
			ModLoader.OpenGUI(player, new GuiDMFurnace(player.inventory, te));
		}

		public static void displayGuiRMFurnace(World worldObj, EntityPlayer player, TileRMFurnace te) {
			
			ModLoader.OpenGUI(player, new GuiRMFurnace(player.inventory, te));
		}

		public static void displayGuiCollector(World worldObj, EntityPlayer player, TileCollector te) {
			
			ModLoader.OpenGUI(player, new GuiCollector(player.inventory, te));
		}
		
		public static void displayGuiCollector2(World worldObj, EntityPlayer player, TileCollector2 te) {
			
			ModLoader.OpenGUI(player, new GuiCollector2(player.inventory, te));
		}
		
		public static void displayGuiCollector3(World worldObj, EntityPlayer player, TileCollector3 te) {
			
			ModLoader.OpenGUI(player, new GuiCollector3(player.inventory, te));
		}
		
		public static void displayGuiCondenser(World worldObj, EntityPlayer player, TileCondenser te) {
			
			ModLoader.OpenGUI(player, new GuiCondenser(player.inventory, te));
		}

		public static void displayGuiPedestal(World worldObj, EntityPlayer player, TilePedestal te) {
			
			ModLoader.OpenGUI(player, new GuiPedestal(player.inventory, te));
		}
		
		public static void displayGuiAlchBag(World world, EntityPlayer player, AlchemyBagData te)
		{
			ModLoader.OpenGUI(player, new GuiAlchChest(player.inventory, te, true));
		}
		
		/**
		 * getTransData never returns null, so the GUI always receives a data object, created on
		 * first use.
		 */
		public static void displayGuiTransTablet(EntityPlayer player)
		{
			ModLoader.OpenGUI(player, new GuiTransmutation(player.inventory, getTransData(player)));
		}

		/**
		 * One data object per player, keyed by name: a player named abc maps to "tablet_abc".
		 */
		public static TransTabletData getTransData(EntityPlayer player) {
			String key = "tablet_" + player.username;
			TransTabletData mapdata = (TransTabletData)player.worldObj.loadItemData(TransTabletData.class, key);
			// When nothing is stored under the key, a new object is made, marked dirty so it gets
			// saved, and registered with the world under the same key.
			if(mapdata == null)
			{
				mapdata = new TransTabletData(key);
				mapdata.markDirty();
				player.worldObj.setItemData(key, mapdata);
			}
			return mapdata;
		}
		
		public static void displayGuiTransSlab(World worldObj, EntityPlayer player, TileTransTablet tileTransTablet)
		{
		}
		
		public static void displayGuiPSCrafting(EntityPlayer player, ItemStack itemstack)
		{
			ModLoader.OpenGUI(player, new GuiPortableCrafting(player.inventory));
		}
		
		public static void displayGuiMercurial(EntityPlayer player, MercurialEyeData te)
		{
			ModLoader.OpenGUI(player, new GuiMercurial(player.inventory, te));
		}

		public static boolean isEntityFireImmune(Entity entity) {
			return entity.isImmuneToFire;
		}

		public static int getEntityHealth(EntityLiving entity) {
			return entity.health;
		}
		
		/**
		 * The duration in seconds is passed straight to setFire.
		 */
		public static void dealFireDamage(Entity entity, int seconds)
		{
			entity.setFire(seconds);
		}

		public static int getArmorRating(EntityLiving entity) {
			return entity.armorRating;
		}

		public static void setArmorRating(EntityLiving entity, int value) {
			entity.armorRating = value;
		}

		public static FoodStats getFoodStats(EntityPlayer player) {
			return player.foodStats;
		}

		public static WorldInfo getWorldInfo(World world) {
			return world.worldInfo;
		}

		public static int getMaxStackSize(Item item) {
			return item.bP;
		}

		public static int blockDamageDropped(Block block, int meta) {
			return block.damageDropped(meta);
		}

		/**
		 * The stack drops into the entity's world at the given coordinates, not at the entity's
		 * position.
		 */
		public static void dropBlockAsItemStack(Block block, EntityLiving entity, int x, int y, int z, ItemStack itemStack) {
			block.dropBlockAsItem(entity.worldObj, x, y, z, itemStack);
		}

		public static void setPlayerFireImmunity(EntityPlayer player, boolean immune) {
			player.isImmuneToFire = immune;
		}

		public static boolean isJumping(EntityPlayer player) {
			return mc.thePlayer.movementInput.jump;
		}

		/**
		 * The stack form uses the item id and damage as metadata; the id-only form below uses
		 * metadata 0.
		 */
		public static void setEMC(ItemStack stack, int emc) {
			EEMaps.addEMC(stack.itemID, stack.getItemDamage(), emc);
		}

		public static void setEMC(int id, int meta, int emc) {
			EEMaps.addEMC(id, meta, emc);
		}

		public static void setEMC(int id, int emc) {
			setEMC(id, 0, emc);
		}
		
		public static int getEMC(ItemStack stack) {
			return EEMaps.getEMC(stack);
		}
		
		/**
		 * EEMaps looks values up by stack, so a one-item stack is built from the id and metadata.
		 */
		public static int getEMC(int id, int meta)
		{
			ItemStack stack = new ItemStack(id, 1, meta);
			return EEMaps.getEMC(stack);
		}
		
		/**
		 * Same as the two-argument form with metadata 0.
		 */
		public static int getEMC(int id) {
			ItemStack stack = new ItemStack(id, 1, 0);
			return EEMaps.getEMC(stack);
		}

		/**
		 * Each isFuel form reduces to an id and metadata pair, using metadata 0 when only an id is
		 * given.
		 */
		public static boolean isFuel(ItemStack stack) {
			return isFuel(stack.itemID, stack.getItemDamage());
		}
		
		public static boolean isFuel(int id)
		{
			return isFuel(id, 0);
		}
		
		public static boolean isFuel(int id, int meta) {
			return EEMaps.isFuel(id, meta);
		}

		/**
		 * Each addFuel form follows the same reduction, ending in EEMaps.addFuelItem.
		 */
		public static void addFuel(ItemStack stack) {
			addFuel(stack.itemID, stack.getItemDamage());
		}

		public static void addFuel(int id) {
			 addFuel(id, 0);
		}
		
		public static void addFuel(int id, int meta) {
			EEMaps.addFuelItem(id, meta);
		}

}
