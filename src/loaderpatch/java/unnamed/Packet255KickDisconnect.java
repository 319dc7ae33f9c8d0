// The loader's changed kick packet, merged into the game's by BaseTranslator: a kick that comes
// while a restart is pending (ResetClient) does not show the disconnected screen; it waits for the
// old connection's threads to end, so the game restarts with that connection gone.
package unnamed;

import codechicken.loader.outside.BaseUtils;
import codechicken.loader.outside.ModClassLoader;

public abstract class Packet255KickDisconnect extends Packet
{
	public void processPacket(nh handler)
	{
		if(ModClassLoader.restartcommand != null && handler instanceof abm)
		{
			LoaderProxy.waitForSocketClose((NetworkManager)BaseUtils.getPrivateValue(kp.class, abm.class, handler, 1));
			return;
		}
		handler.handleKickDisconnect(this);
	}
}
