// Stand-in for the mod's transmutation tablet record: one player's stored EMC, lock settings and
// "Learned!" countdown, kept in the world's data under its name.
package ee;

public class TransTabletData
{
	/** Set when it must be written at the next world save. */
	public boolean dirty;
	public int emc;
	public boolean fuelLock;
	public boolean matterLock;
	/** Screen frames left to show "Learned!". */
	public int learned;

	public TransTabletData(String name)
	{
	}

	public void markDirty()
	{
		dirty = true;
	}

	public boolean isFuelLocked()
	{
		return fuelLock;
	}

	public boolean isMatterLocked()
	{
		return matterLock;
	}

	public int getDisplayEnergy()
	{
		return emc;
	}
}
