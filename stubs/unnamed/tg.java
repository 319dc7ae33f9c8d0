// Stand-in for the game's tool materials; e() is the enchantability.
package unnamed;

public enum tg
{
	/**
	 * No mining speed or damage bonus here, unlike the game's materials.
	 */
	WOOD(0, 59, 15), STONE(1, 131, 5), IRON(2, 250, 14), EMERALD(3, 1561, 10), GOLD(0, 32, 22);

	private final int harvestLevel;
	private final int maxUses;
	private final int enchantability;

	tg(int harvestLevel, int maxUses, int enchantability)
	{
		this.harvestLevel = harvestLevel;
		this.maxUses = maxUses;
		this.enchantability = enchantability;
	}

	public int a()
	{
		return maxUses;
	}

	public int d()
	{
		return harvestLevel;
	}

	public int e()
	{
		return enchantability;
	}
}
