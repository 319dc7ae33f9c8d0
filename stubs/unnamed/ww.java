// Stand-in for the game's item under its short names; the state is Item's.
package unnamed;

public class ww extends Item
{
	/** A tool's material; null for other items. */
	private tg toolMaterial;

	public ww(int id)
	{
		super(id);
	}

	/** A tool of a material: one to a stack, worn out after the material's uses. */
	public ww(int id, tg material)
	{
		super(id);
		toolMaterial = material;
		bP = 1;
		g(material.a());
	}

	public ww e(int icon)
	{
		iconIndex = icon;
		return this;
	}

	public ww g(int damage)
	{
		maxDamage = damage;
		return this;
	}

	public ww a(String name)
	{
		itemName = name;
		return this;
	}

	public ww a(boolean subtypes)
	{
		hasSubtypes = subtypes;
		return this;
	}

	/** The item's name. */
	public String e()
	{
		return getItemName();
	}

	/** The name of a stack of this item. */
	public String a(yq stack)
	{
		return e();
	}

	/** The metadata a block placed from this item takes. */
	public int a(int damage)
	{
		return 0;
	}

	/** The enchantability: a tool's is its material's. */
	public int b()
	{
		return toolMaterial == null ? 0 : toolMaterial.e();
	}

	/** Used on the block at x, y, z; true when it did something. */
	public boolean a(yq stack, xb player, vq world, int x, int y, int z, int side)
	{
		return false;
	}

	/** A block was broken with this item. */
	public boolean a(yq stack, int blockId, int x, int y, int z, aar user)
	{
		return false;
	}

	public boolean a(oe block)
	{
		return false;
	}

	public float a(yq stack, oe block)
	{
		return 1.0F;
	}

	public float getStrVsBlock(yq stack, oe block, int meta)
	{
		return a(stack, block);
	}
}
