// Stand-in for the eloraam mods' logic block: placed with a meta, it gets a tile entity of the class
// mapped to that meta.
package eloraam.logic;

import unnamed.Material;
import unnamed.aew;
import unnamed.kf;

public class BlockLogic extends aew
{
	private final Class[] tileClasses = new Class[16];

	public BlockLogic(int id)
	{
		super(id, Material.rock);
	}

	public void addTileEntityMapping(int md, Class<? extends kf> tileClass)
	{
		tileClasses[md] = tileClass;
	}

	/** A new tile entity of the class mapped to the meta; null for a meta with none. */
	public kf getBlockEntity(int md)
	{
		if (tileClasses[md] == null)
			return null;
		try
		{
			return (kf)tileClasses[md].getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
	}
}
