// Stand-in for the game's axe: a tool of a material.
package unnamed;

public class nc extends ww
{
	public nc(int id, tg material)
	{
		super(id, material);
	}
}
