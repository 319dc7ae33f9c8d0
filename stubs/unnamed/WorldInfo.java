// Stand-in for the game's world information, handed out by the world.
package unnamed;

public class WorldInfo
{
}
