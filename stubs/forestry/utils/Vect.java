// Stand-in for the mod's block position triple.
package forestry.utils;

public class Vect
{
	public int x, y, z;

	public Vect(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
