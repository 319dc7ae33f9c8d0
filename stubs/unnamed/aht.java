// Stand-in for the game's shovel: a tool of a material.
package unnamed;

public class aht extends ww
{
	public aht(int id, tg material)
	{
		super(id, material);
	}
}
