// Stand-in for the eloraam lighting mod's lamp blocks, off and on.
package unnamed;

import eloraam.core.Config;

public class RedPowerLighting
{
	public static oe blockLampOff;
	public static oe blockLampOn;

	/** Makes both lamps under the configured ids and saves the settings. */
	public static void initialize()
	{
		blockLampOff = new oe(Config.getBlockID("blocks.lighting.lampOff.id"), Material.glass);
		blockLampOn = new oe(Config.getBlockID("blocks.lighting.lampOn.id"), Material.glass);
		Config.saveConfig();
	}
}
