// Stand-in for the mod's machine tile: the machine behind it, the way it faces and its work
// progress, the last two taken from the server's packets.
package forestry;

import buildcraft.api.Orientations;

import forestry.utils.INetworkedEntity;

import unnamed.Packet230ModLoader;
import unnamed.aiw;
import unnamed.kf;
import unnamed.vq;
import unnamed.xb;

public class TileMachine extends kf implements INetworkedEntity
{
	public Machine machine;
	public Orientations orientation;
	public int progress;

	/** Only while the tile is in its world, to a player within 8 blocks of its centre. */
	public boolean a_(xb player)
	{
		double dx = player.posX - (j + 0.5D), dy = player.posY - (k + 0.5D), dz = player.posZ - (l + 0.5D);
		return i != null && i.b(j, k, l) == this && dx * dx + dy * dy + dz * dz <= 64D;
	}

	/** Machines give no redstone power. */
	public boolean isPoweringTo(aiw world, int i, int j, int k, int side)
	{
		return false;
	}

	public boolean isIndirectlyPoweringTo(vq world, int i, int j, int k, int side)
	{
		return isPoweringTo(world, i, j, k, side);
	}

	/** Ints: x, y, z, progress. */
	public void fromPacket(Packet230ModLoader packet)
	{
		progress = packet.dataInt[3];
	}

	/** Ints: x, y, z, then the facing's number in Orientations. */
	public void fromDescriptionPacket(Packet230ModLoader packet)
	{
		orientation = Orientations.values()[packet.dataInt[3]];
	}
}
