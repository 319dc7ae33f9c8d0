// Stand-in for the game's entity under its readable name. It holds the state: its world, place,
// motion and id (entityId and f are the same number, fixed at creation). ms is the same entity
// under its short names.
package unnamed;

public class Entity
{
	private static int nextId;

	public final int entityId;
	public final int f;
	public World worldObj;
	public double posX;
	public double posY;
	public double posZ;
	public double motionX;
	public double motionY;
	public double motionZ;
	/** The facing, in degrees. */
	public float u;
	public boolean isImmuneToFire;
	/** Ticks left burning. */
	public int fire;

	public Entity(World world)
	{
		entityId = f = nextId++;
		worldObj = world;
	}

	public void setPosition(double x, double y, double z)
	{
		posX = x;
		posY = y;
		posZ = z;
	}

	/** Burns for the seconds given, unless immune. */
	public void setFire(int seconds)
	{
		if(!isImmuneToFire && fire < seconds * 20)
			fire = seconds * 20;
	}
}
