// Stand-in for the game's movement keys of the player.
package unnamed;

public class MovementInput
{
	public boolean jump;
}
