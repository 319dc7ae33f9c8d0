// Stand-in for the game's block under its readable name. It holds the block's state; oe is the same
// block under its short names (oe.bO is blockID). The game's blocks and the lookup tables are
// declared here, so oe.m, oe.o, oe.s and oe.v reach the same ones.
package unnamed;

import java.util.Random;

public class Block
{
	public static final Block[] blocksList = new Block[4096];
	public static final Block[] m = blocksList;
	/** Whether a block id is an opaque cube. */
	public static final boolean[] o = new boolean[4096];
	/** Light value per block id. */
	public static final int[] s = new int[4096];

	public static final oe v = new oe(1, Material.rock), w = new oe(2, Material.ground), x = new oe(3, Material.ground),
		y = new oe(4, Material.rock), z = new oe(5, Material.wood), G = new oe(6, Material.rock), H = new oe(7, Material.rock),
		I = new oe(8, Material.rock), J = new oe(9, Material.rock), K = new oe(10, Material.rock), L = new oe(11, Material.wood),
		P = new oe(12, Material.rock), Q = new oe(13, Material.rock), R = new oe(14, Material.wood), S = new oe(15, Material.rock),
		ab = new oe(16, Material.wood), aj = new oe(17, Material.iron), ak = new oe(18, Material.iron), al = new oe(19, Material.rock),
		am = new oe(20, Material.rock), an = new oe(21, Material.rock), aq = new oe(22, Material.rock), ar = new oe(23, Material.rock),
		ay = new oe(24, Material.rock), az = new oe(25, Material.rock), aC = new oe(26, Material.rock), aD = new oe(27, Material.rock),
		aI = new oe(28, Material.iron), aL = new oe(29, Material.wood), aM = new oe(30, Material.rock), aP = new oe(31, Material.rock),
		aQ = new oe(32, Material.rock), aS = new oe(33, Material.rock), aT = new oe(34, Material.glass), aU = new oe(35, Material.rock),
		aV = new oe(36, Material.rock), aW = new oe(37, Material.rock), aY = new oe(38, Material.rock), bA = new oe(39, Material.rock),
		bd = new oe(40, Material.rock), bf = new oe(41, Material.rock), bo = new oe(42, Material.rock), bs = new oe(43, Material.glass),
		bb = new oe(85, Material.wood);
	public static final oe chest = new aew(50, Material.wood), clay = new oe(51, Material.rock), furnace = new aew(52, Material.rock),
		oreCoal = new iv(53, 0), pistonBase = new oe(54, Material.rock), poweringBlock = new oe(55, Material.rock),
		pressurePlateStone = new oe(56, Material.rock), railStandard = new acy(57), railPowered = new acy(58),
		railDetector = new acy(59), tnt = new oe(60, Material.rock), workbench = new oe(61, Material.wood),
		waterStill = new oe(62, Material.rock), lavaStill = new oe(63, Material.rock), wood = new oe(64, Material.wood);

	public final int blockID;
	public final int id;
	public final int bO;
	public final Material blockMaterial;
	public final aan cb;
	public StepSound bZ = new StepSound("stone", 1.0F, 1.0F);
	public int blockIndexInTexture;
	public float blockHardness;
	public float blockResistance;

	/** Takes the id's slot in blocksList; a taken slot is refused. */
	public Block(int id, Material material)
	{
		if(blocksList[id] != null)
			throw new IllegalArgumentException("Slot " + id + " is already occupied by " + blocksList[id] + " when adding " + this);
		blockID = this.id = bO = id;
		blockMaterial = material;
		cb = (aan)material;
		blocksList[id] = this;
		o[id] = true;
	}

	public Block(int id, int texture, Material material)
	{
		this(id, material);
		blockIndexInTexture = texture;
	}

	public int damageDropped(int meta)
	{
		return 0;
	}

	public int idDropped(int meta, Random random, int fortune)
	{
		return blockID;
	}

	public int quantityDropped(int meta, int fortune, Random random)
	{
		return 1;
	}

	/** Drops the stack into the world at the block's centre. */
	public void dropBlockAsItem(World world, int x, int y, int z, ItemStack stack)
	{
		world.spawnEntityInWorld(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack));
	}

	public void onBlockAdded(World world, int x, int y, int z)
	{
	}

	public void onBlockRemoval(World world, int x, int y, int z)
	{
	}

	public void onNeighborBlockChange(World world, int x, int y, int z, int neighbourId)
	{
	}

	public String toString()
	{
		return getClass().getSimpleName() + "(" + blockID + ")";
	}
}
