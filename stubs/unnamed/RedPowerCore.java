// Stand-in for the eloraam core mod's shared state: the custom block model id and its screen ids.
package unnamed;

import eloraam.core.Config;

public class RedPowerCore
{
	public static int customBlockModel = -1;
	public static int idAFurnaceGUI;
	public static int idAdvBenchGUI;

	/** Reads the screen ids from the settings. */
	public static void initialize()
	{
		idAFurnaceGUI = Config.getInt("gui.alloyfurnace.id", 190);
		idAdvBenchGUI = Config.getInt("gui.advbench.id", 191);
	}
}
