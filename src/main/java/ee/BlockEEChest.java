/*
 * A block whose behaviour for each placed position is handed to the TileEE found there through
 * EEProxy.getTileEntity. Light, neighbour changes, placement, display ticks, side textures,
 * removal, addition and activation all go to that tile, and each has a fallback for when no tile
 * is present. A table of tile classes indexed by meta, filled through addTileEntityMapping, lets
 * getBlockEntity build a fresh tile for a variant by reflection. The inventory-texture path
 * depends on that, so a variant's class must be registered before its texture is asked for.
 */
package ee;

import forge.ITextureProvider;

import java.util.ArrayList;
import java.util.Random;

import unnamed.EEProxy;
import unnamed.aan;
import unnamed.aar;
import unnamed.aew;
import unnamed.aiw;
import unnamed.kf;
import unnamed.mod_EE;
import unnamed.vq;
import unnamed.ww;
import unnamed.xb;

public class BlockEEChest extends aew implements ITextureProvider {
	
	/**
	 * Indexed by meta, so only metas 0 to 14 fit. A larger meta throws in addTileEntityMapping and
	 * gives null from getBlockEntity.
	 */
	private Class tileEntityMap[] = new Class[15];

	protected BlockEEChest(int i) {
		super(i, aan.e);
	}

	public String getTextureFile() {
		return "/eqex/eqexterra.png";
	}

	public kf q_() {
		return null;
	}

	public boolean a() {
		return false;
	}

	public boolean b() {
		return false;
	}

	public int d() {
		return mod_EE.chestModelID;
	}
	
	@Override
	public int getLightValue(aiw iblockaccess, int x, int y, int z) {
		TileEE tileentityee = (TileEE) EEProxy.getTileEntity(iblockaccess, x, y, z, TileEE.class);
		if (tileentityee == null) {
			return s[bO];
		} else {
			return tileentityee.getLightValue();
		}
	}

	public void a(vq world, int x, int y, int z, int neighborId)
	{
		TileEE tile = (TileEE) EEProxy.getTileEntity(world, x, y, z, TileEE.class);
		if (tile == null) {
			world.g(x, y, z, 0);
			return;
		} else {
			tile.onNeighborBlockChange(neighborId);
			return;
		}
	}

	public void a(vq world, int x, int y, int z, aar entityliving)
	{
		TileEE tileentityee = (TileEE)EEProxy.getTileEntity(world, x, y, z, TileEE.class);
		if(tileentityee == null)
		{
			return;
		} else
		{
			tileentityee.onBlockPlacedBy(entityliving);
			return;
		}
	}

	/**
	 * Variant 0 gives 1.5, variant 1 gives 3.5, and every other meta gives 3.
	 */
	public float getHardness(int meta)
	{
		switch(meta)
		{
		case 0: return 1.5F;
		case 1: return 3.5F;
		default: return 3F;
		}
	}

	public int a(int blockMeta, Random random, int j)
	{
		return bO;
	}

	public int a(Random random)
	{
		return 1;
	}

	public int c(int i)
	{
		return i;
	}

	public void b(vq world, int x, int y, int z, Random random)
	{
		TileEE tileentityee = (TileEE)EEProxy.getTileEntity(world, x, y, z, TileEE.class);
		if(tileentityee == null)
		{
			return;
		} else
		{
			tileentityee.randomDisplayTick(random);
			return;
		}
	}
	
	public void addTileEntityMapping(int meta, Class tileClass)
	{
		tileEntityMap[meta] = tileClass;
	}

	/**
	 * Builds a throwaway tile for variant meta only to ask it for the texture of the given side.
	 */
	public int a(int side, int meta)
	{
		TileEE te = (TileEE)getBlockEntity(meta);
		return te.getInventoryTexture(side);
	}

	/**
	 * Forwards with meta 0, so this overload always takes side textures from variant 0's tile.
	 */
	public int a(int i)
	{
		return a(i, 0);
	}

	public int d(aiw iblockaccess, int x, int y, int z, int side)
	{
		TileEE tileentityee = (TileEE)EEProxy.getTileEntity(iblockaccess, x, y, z, TileEE.class);
		if(tileentityee == null)
		{
			// With no tile at the position, texture index 0 is used.
			return 0;
		} else
		{
			return tileentityee.getTextureForSide(side);
		}
	}

	public void b_(vq world, int x, int y, int z)
	{
		TileEE te = (TileEE)EEProxy.getTileEntity(world, x, y, z, TileEE.class);
		if(te == null)
		{
			return;
		} else
		{
			// The tile's removal hook runs before the superclass call. With no tile, super.b_ is
			// skipped entirely.
			te.onBlockRemoval();
			super.b_(world, x, y, z);
			return;
		}
	}

	public void a(vq world, int x, int y, int z)
	{
		super.a(world, x, y, z);
		// The tile is looked up only after super.a has returned, so setDefaultDirection runs last.
		TileEE te = (TileEE)EEProxy.getTileEntity(world, x, y, z, TileEE.class);
		if(te == null)
		{
			return;
		} else
		{
			te.setDefaultDirection();
			return;
		}
	}
	
	public boolean b(vq world, int x, int y, int z, xb entityplayer)
	{
		// When X() is true, the method returns false before the lookup, so the tile never sees
		// this activation.
		if(entityplayer.X())
		{
			return false;
		}
		TileEE tile = (TileEE) EEProxy.getTileEntity(world, x, y, z, TileEE.class);
		if(tile == null)
		{
			return false;
		} else
		{
			return tile.onBlockActivated(entityplayer);
		}
	}
	
	public void addCreativeItems(ArrayList itemList)
	{
		// Both entries are added on every call, and nothing checks for duplicates in itemList.
		itemList.add(EEBlock.alchChest);
		itemList.add(EEBlock.condenser);
	}
	
	public kf getBlockEntity(int meta) {
		try {
			// Needs a no-argument constructor. Any exception, including a null entry for an
			// unmapped meta or an out-of-range index, gives null.
			return (kf)tileEntityMap[meta].getDeclaredConstructor().newInstance();
		} catch(Exception e) {
			return null;
		}
	}
	
	public void setItemName(int meta, String name) {
		// The item at index bO must be an ItemBlockEEChest or the cast throws. A name of "x" is
		// stored as "tile.x".
		ww item = ww.e[bO];
		((ItemBlockEEChest)item).setMetaName(meta, "tile."+name);
	}
	
}
