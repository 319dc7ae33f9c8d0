// Stand-in for the game's item under its readable name. It holds the item's state; ww is the same
// item under its short names (ww.bO is the id). The game's items and the item table are declared
// here, so ww.e, ww.o and Item.itemsList reach the same ones. Only ww items enter the table.
package unnamed;

public class Item
{
	public static final ww[] itemsList = new ww[32000];
	public static final ww[] e = itemsList;

	public static final ww o = new ww(0), p = new ww(1), T = new ww(2), aC = new ww(3), aH = new ww(4), aM = new ww(5),
		aN = new ww(6), aQ = new ww(7), aT = new ww(8), aW = new ww(9).a(true), aw = new ww(10), bb = new ww(11), bn = new ww(12);
	public static final ww minecartBasic = new aeo(13, 0), minecartChest = new aeo(14, 1), minecartSteam = new aeo(15, 2),
		redstone = new ww(16), stick = new ww(17), ingotIron = new ww(18), ingotGold = new ww(19), brick = new ww(20),
		coal = new ww(21).a(true), bucketWater = new ww(22), bucketLava = new ww(23);

	/** The id is 256 more than the number given to the constructor. */
	public final int id;
	public final int shiftedIndex;
	public final int bO;
	/** The largest stack. */
	public int bP = 64;
	public int maxDamage;
	public boolean hasSubtypes;
	public int iconIndex;
	public String itemName;

	/** A taken id is reported and the new item takes it over. */
	protected Item(int id)
	{
		this.id = shiftedIndex = bO = 256 + id;
		if(itemsList[this.id] != null)
			System.out.println("CONFLICT @ " + id + " item slot already occupied by " + itemsList[this.id] + " while adding " + this);
		if(this instanceof ww)
			itemsList[this.id] = (ww)this;
	}

	public String getItemName()
	{
		return "item." + itemName;
	}

	public String toString()
	{
		return getClass().getSimpleName() + "(" + id + ")";
	}
}
