// Stand-in for the game's ore block.
package unnamed;

public class iv extends oe
{
	public iv(int id, int texture)
	{
		super(id, texture, Material.rock);
	}
}
