// Stand-in for the game's entity under its short names; the state is Entity's.
package unnamed;

public class ms extends Entity
{
	public ms(World world)
	{
		super(world);
	}
}
