// Stand-in for the eloraam lighting mod's lamp blocks, off and on.
package unnamed;

import eloraam.core.Config;

public class RedPowerLighting
{
	public static oe blockLampOff;
	public static oe blockLampOn;

	private static boolean initialized;

	/** Registers both lamps under the configured ids and saves the settings, once. */
	public static void initialize()
	{
		if (initialized)
			return;
		initialized = true;
		blockLampOff = new oe(Config.getBlockID("blocks.lighting.lampOff.id"), Material.glass);
		ModLoader.RegisterBlock(blockLampOff);
		blockLampOn = new oe(Config.getBlockID("blocks.lighting.lampOn.id"), Material.glass);
		ModLoader.RegisterBlock(blockLampOn);
		Config.saveConfig();
	}
}
