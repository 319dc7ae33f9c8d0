// Stand-in for the game's player hunger: the food level.
package unnamed;

public class FoodStats
{
	public int foodLevel = 20;
}
