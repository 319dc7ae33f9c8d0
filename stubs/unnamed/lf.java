// Stand-in for the game's sword: a tool of a material.
package unnamed;

public class lf extends ww
{
	public lf(int id, tg material)
	{
		super(id, material);
	}
}
