// Stand-in for the game's rail block; e(id) tells whether a block id is a rail.
package unnamed;

public class acy extends oe
{
	public acy(int id)
	{
		super(id, Material.iron);
		o[id] = false;
	}

	public static boolean e(int id)
	{
		return id > 0 && blocksList[id] instanceof acy;
	}
}
