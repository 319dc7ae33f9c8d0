/*
 * A single packet id, 253, serves every PacketLoader, and its getType value is mapped to a
 * LoaderType.
 */
package codechicken.loader.inside;

import codechicken.loader.corecopy.PacketCustom;

public class PacketLoader extends PacketCustom 
{
	
	public PacketLoader()
	{
		super();
	}

	public PacketLoader(int type)
	{
		super(type);
	}
	
	public PacketLoader(LoaderType type)
	{
		this(type.getType());
	}

	@Override
	public int getPacketID() 
	{
		return 253;
	}

	public LoaderType enumType() 
	{
		// An id with no constant gives null, which toString prints as "null".
		return LoaderType.types[getType()];
	}
	
	@Override
	public String toString() 
	{
		return String.valueOf(enumType());
	}
}
