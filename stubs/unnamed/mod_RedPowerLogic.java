// Stand-in for the eloraam logic mod's entry class: it initializes after the core.
package unnamed;

public class mod_RedPowerLogic extends BaseModMp
{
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
		mod_RedPowerCore.initialize();
		RedPowerLogic.initialize();
	}
}
