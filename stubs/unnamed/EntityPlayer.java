// Stand-in for the game's player under its readable name. It holds the state: name, inventory
// (also xb.ap, the same object), hunger and keys. Every player is an xb.
package unnamed;

public abstract class EntityPlayer extends aar
{
	public final yn inventory;
	public String username = "Player";
	public final FoodStats foodStats = new FoodStats();
	public final MovementInput movementInput = new MovementInput();

	EntityPlayer(World world)
	{
		super(world);
		inventory = new yn((xb)this);
	}
}
