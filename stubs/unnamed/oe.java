// Stand-in for the game's block under its short names. The state is Block's; each readable method
// the game calls hands on to the short one here, so a subclass overriding either is reached.
package unnamed;

import java.util.ArrayList;
import java.util.Random;

public class oe extends Block
{
	public oe(int id, Material material)
	{
		super(id, material);
	}

	public oe(int id, int texture, Material material)
	{
		super(id, texture, material);
	}

	public int damageDropped(int meta)
	{
		return c(meta);
	}

	protected int c(int meta)
	{
		return super.damageDropped(meta);
	}

	public int idDropped(int meta, Random random, int fortune)
	{
		return a(meta, random, fortune);
	}

	public int a(int meta, Random random, int fortune)
	{
		return super.idDropped(meta, random, fortune);
	}

	public int quantityDropped(int meta, int fortune, Random random)
	{
		return a(random);
	}

	public int a(Random random)
	{
		return 1;
	}

	public void onBlockAdded(World world, int x, int y, int z)
	{
		a((vq)world, x, y, z);
	}

	public void a(vq world, int x, int y, int z)
	{
	}

	public void onBlockRemoval(World world, int x, int y, int z)
	{
		b_((vq)world, x, y, z);
	}

	public void b_(vq world, int x, int y, int z)
	{
	}

	public void onNeighborBlockChange(World world, int x, int y, int z, int neighbourId)
	{
		a((vq)world, x, y, z, neighbourId);
	}

	public void a(vq world, int x, int y, int z, int neighbourId)
	{
	}

	public void a(vq world, int x, int y, int z, aar placer)
	{
	}

	public boolean b(vq world, int x, int y, int z, xb player)
	{
		return false;
	}

	public void b(vq world, int x, int y, int z, Random random)
	{
	}

	/** The render type; 0 is a plain cube. */
	public int d()
	{
		return 0;
	}

	public boolean a()
	{
		return true;
	}

	public boolean b()
	{
		return true;
	}

	public boolean g()
	{
		return false;
	}

	public boolean b(aiw world, int x, int y, int z, int side)
	{
		return false;
	}

	public boolean e(vq world, int x, int y, int z, int side)
	{
		return false;
	}

	public int a(int side, int meta)
	{
		return blockIndexInTexture;
	}

	public int a(int side)
	{
		return a(side, 0);
	}

	public int d(aiw world, int x, int y, int z, int side)
	{
		return a(side, world.e(x, y, z));
	}

	public int getLightValue(aiw world, int x, int y, int z)
	{
		return s[bO];
	}

	public float getHardness(int meta)
	{
		return blockHardness;
	}

	public void addCreativeItems(ArrayList list)
	{
		list.add(new yq(this));
	}

	public kf q_()
	{
		return null;
	}

	protected oe c(float hardness)
	{
		// Sets only the hardness; the game's setter also raises the resistance to at least five
		// times the hardness, which this stub leaves as it was.
		blockHardness = hardness;
		return this;
	}

	protected oe b(float resistance)
	{
		blockResistance = resistance * 3.0F;
		return this;
	}
}
