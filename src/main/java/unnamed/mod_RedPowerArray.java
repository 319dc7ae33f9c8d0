/*
 * Sets up the RedPower array part once all mods are loaded. ModsLoaded stores the instance and
 * calls initialize, which a static flag limits to one run. That run initializes the core, logic
 * and wiring parts and then the array itself, registers RenderCell for the array block with values
 * 0, 1 and 2, and preloads the array texture.
 */
package unnamed;

import eloraam.array.RenderCell;
import eloraam.core.RenderLib;

import forge.MinecraftForgeClient;

public class mod_RedPowerArray extends BaseModMp
{
    public static mod_RedPowerArray instance;

	@Override
	public void ModsLoaded()
    {
        super.ModsLoaded();

        instance = this;

        initialize();
 	}

	@Override
	public void load()
    {
    }

	@Override
	public String getVersion()
    {
        return "2.0pr4d";
    }

	private static boolean initialized = false;

    public static void initialize()
    {
        if (initialized)
        {
            return;
        }

        initialized = true;

        mod_RedPowerCore.initialize();
        mod_RedPowerLogic.initialize();
        mod_RedPowerWiring.initialize();
        RedPowerArray.initialize();

        RenderLib.setRenderer(RedPowerArray.blockArray,0,RenderCell.class);
        RenderLib.setRenderer(RedPowerArray.blockArray,1,RenderCell.class);
        RenderLib.setRenderer(RedPowerArray.blockArray,2,RenderCell.class);

        MinecraftForgeClient.preloadTexture("/eloraam/array/array1.png");
    }
}
