// Stand-in for the game's player hunger, handed out by the player.
package unnamed;

public class FoodStats
{
}
