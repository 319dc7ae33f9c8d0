// Stand-in for the game's pickaxe: a tool of a material.
package unnamed;

public class as extends ww
{
	public as(int id, tg material)
	{
		super(id, material);
	}
}
