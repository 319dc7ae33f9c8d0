// Stand-in for the game's world information: the world's name.
package unnamed;

public class WorldInfo
{
	public String worldName = "world";
}
