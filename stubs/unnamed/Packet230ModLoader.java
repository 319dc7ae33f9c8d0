// Stand-in for the mod loader's packet (id 230): a mod's id, a packet type and lists of ints,
// floats and strings. Received, it goes to ModLoaderMp.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Packet230ModLoader extends zu
{
	public int modId;
	public int packetType;
	public int[] dataInt = new int[0];
	public float[] dataFloat = new float[0];
	public String[] dataString = new String[0];

	public void readPacketData(DataInputStream in) throws IOException
	{
		modId = in.readInt();
		packetType = in.readInt();
		dataInt = new int[in.readInt()];
		for(int n = 0; n < dataInt.length; n++)
			dataInt[n] = in.readInt();
		dataFloat = new float[in.readInt()];
		for(int n = 0; n < dataFloat.length; n++)
			dataFloat[n] = in.readFloat();
		dataString = new String[in.readInt()];
		for(int n = 0; n < dataString.length; n++)
			dataString[n] = in.readUTF();
	}

	public void writePacketData(DataOutputStream out) throws IOException
	{
		out.writeInt(modId);
		out.writeInt(packetType);
		int[] ints = dataInt == null ? new int[0] : dataInt;
		out.writeInt(ints.length);
		for(int value : ints)
			out.writeInt(value);
		float[] floats = dataFloat == null ? new float[0] : dataFloat;
		out.writeInt(floats.length);
		for(float value : floats)
			out.writeFloat(value);
		String[] strings = dataString == null ? new String[0] : dataString;
		out.writeInt(strings.length);
		for(String value : strings)
			out.writeUTF(value);
	}

	public void processPacket(nh handler)
	{
		ModLoaderMp.HandleAllPackets(this);
	}

	public int getPacketSize()
	{
		int size = 20;
		if(dataInt != null)
			size += dataInt.length * 4;
		if(dataFloat != null)
			size += dataFloat.length * 4;
		if(dataString != null)
			for(String value : dataString)
				size += 2 + value.length();
		return size;
	}
}
