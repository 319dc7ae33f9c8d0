// Stand-in for the eloraam logic mod's entry class: it initializes once, after the core.
package unnamed;

public class mod_RedPowerLogic extends BaseModMp
{
	private static boolean initialized = false;

	@Override
	public void load()
	{
	}

	@Override
	public String getVersion()
	{
		return "2.0pr4d";
	}

	public static void initialize()
	{
		if (initialized)
			return;
		initialized = true;
		mod_RedPowerCore.initialize();
		RedPowerLogic.initialize();
	}
}
