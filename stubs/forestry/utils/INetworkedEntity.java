// Stand-in for the mod's interface of tiles that take their state from packets.
package forestry.utils;

import unnamed.Packet230ModLoader;

public interface INetworkedEntity
{
	void fromPacket(Packet230ModLoader packet);

	void fromDescriptionPacket(Packet230ModLoader packet);
}
