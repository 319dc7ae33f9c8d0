// Stand-in for the game's block renderer: draws nothing, it only names the world it draws.
package unnamed;

public class uc
{
	public final aiw world;

	public uc(aiw world)
	{
		this.world = world;
	}
}
