// Stand-in for the game's tile entity under its readable name. It holds the state: its world and
// place, under both names (worldObj/xCoord/yCoord/zCoord and i/j/k/l, set together by the world).
// kf is the same tile under its short names; tiles the world hands out by short name must be kf.
// The names tiles are saved under are kept here.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TileEntity
{
	private static final Map<String, Class> nameToClass = new HashMap<String, Class>();
	private static final Map<Class, String> classToName = new HashMap<Class, String>();

	public World worldObj;
	public int xCoord;
	public int yCoord;
	public int zCoord;
	public vq i;
	public int j;
	public int k;
	public int l;
	private boolean invalid;

	/** A name already taken by another class is refused. */
	public static void addMapping(Class tileClass, String name)
	{
		if(nameToClass.containsKey(name) && nameToClass.get(name) != tileClass)
			throw new IllegalArgumentException("Duplicate id: " + name);
		nameToClass.put(name, tileClass);
		classToName.put(tileClass, name);
	}

	public static Class getClassFor(String name)
	{
		return nameToClass.get(name);
	}

	public static String getNameFor(Class tileClass)
	{
		return classToName.get(tileClass);
	}

	/** The world puts the tile at its place. */
	public void setWorldAndPos(World world, int x, int y, int z)
	{
		worldObj = world;
		i = (vq)world;
		xCoord = j = x;
		yCoord = k = y;
		zCoord = l = z;
		invalid = false;
	}

	public void readFromNBT(NBTTagCompound nbt)
	{
		xCoord = j = nbt.getInteger("x");
		yCoord = k = nbt.getInteger("y");
		zCoord = l = nbt.getInteger("z");
	}

	/** An unnamed tile class cannot be saved. */
	public void writeToNBT(NBTTagCompound nbt)
	{
		String name = classToName.get(getClass());
		if(name == null)
			throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		nbt.setString("id", name);
		nbt.setInteger("x", xCoord);
		nbt.setInteger("y", yCoord);
		nbt.setInteger("z", zCoord);
	}

	public boolean canUpdate()
	{
		return true;
	}

	public void updateEntity()
	{
	}

	public void onInventoryChanged()
	{
	}

	public Packet getDescriptionPacket()
	{
		return null;
	}

	public boolean isInvalid()
	{
		return invalid;
	}

	public void invalidate()
	{
		invalid = true;
	}
}
