// Stand-in for the mod's client proxy: the client's world and the model id machines draw with.
package forestry;

import unnamed.ModLoader;
import unnamed.vq;

public class Proxy
{
	public static vq getWorld()
	{
		return ModLoader.getMinecraftInstance().f;
	}

	public static boolean isMultiplayerWorld()
	{
		return getWorld().isRemote;
	}

	public static int getByBlockModelId()
	{
		return ForestryClient.byBlockModelId;
	}
}
