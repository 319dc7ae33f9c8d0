// Stand-in for the mod's base tile: the chest block hands it light, textures, neighbour changes,
// placement, display ticks, activation and removal. It faces one side and keeps its slots' stacks
// (none unless a subclass asks for some).
package ee;

import java.util.Random;

import unnamed.EntityItem;
import unnamed.aar;
import unnamed.ic;
import unnamed.kf;
import unnamed.xb;
import unnamed.yq;

public class TileEE extends kf implements ic
{
	/** The side it faces, numbered as the game numbers sides (2 north, 3 south, 4 west, 5 east). */
	public byte direction = 3;
	protected final yq[] items;

	public TileEE()
	{
		this(0);
	}

	protected TileEE(int size)
	{
		items = new yq[size];
	}

	public int getLightValue()
	{
		return 0;
	}

	public void onNeighborBlockChange(int id)
	{
	}

	/** Turns its face towards the placer, from the way the placer looks. */
	public void onBlockPlacedBy(aar placer)
	{
		direction = (byte)new int[] {2, 5, 3, 4}[(int)Math.floor(placer.u * 4.0F / 360.0F + 0.5D) & 3];
	}

	public void randomDisplayTick(Random random)
	{
	}

	/** A side as the item shows it, facing south. */
	public int getInventoryTexture(int side)
	{
		return side == 3 ? 1 : 0;
	}

	/** 1 on its face, 0 elsewhere. */
	public int getTextureForSide(int side)
	{
		return side == direction ? 1 : 0;
	}

	/** Its stacks fall out where it stands. */
	public void onBlockRemoval()
	{
		for(int n = 0; n < items.length; n++)
			if(items[n] != null)
			{
				worldObj.spawnEntityInWorld(new EntityItem(worldObj, xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D, items[n]));
				items[n] = null;
			}
	}

	/** Faces the first of south, north, east and west with no block in front. */
	public void setDefaultDirection()
	{
		int[][] sides = {{3, 0, 1}, {2, 0, -1}, {5, 1, 0}, {4, -1, 0}};
		for(int[] side : sides)
			if(worldObj.getBlockId(xCoord + side[1], yCoord, zCoord + side[2]) == 0)
			{
				direction = (byte)side[0];
				return;
			}
	}

	public boolean onBlockActivated(xb player)
	{
		return false;
	}

	public int a()
	{
		return items.length;
	}

	public yq f_(int slot)
	{
		return items[slot];
	}

	public yq a(int slot, int count)
	{
		yq stack = items[slot];
		if(stack == null || stack.a <= count)
		{
			items[slot] = null;
			return stack;
		}
		return stack.a(count);
	}

	public void a(int slot, yq stack)
	{
		items[slot] = stack;
	}

	public String c()
	{
		return getClass().getSimpleName();
	}

	public int d()
	{
		return 64;
	}

	/** Only while it stands in its world and the player is within 8 blocks of its centre. */
	public boolean a_(xb player)
	{
		double dx = player.posX - xCoord - 0.5D, dy = player.posY - yCoord - 0.5D, dz = player.posZ - zCoord - 0.5D;
		return worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) == this && dx * dx + dy * dy + dz * dz <= 64.0D;
	}

	public void e()
	{
	}

	public void D_()
	{
	}
}
