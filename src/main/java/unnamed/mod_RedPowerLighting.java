/*
 * Initializes RedPower lighting once after all mods load. ModsLoaded stores the instance and calls
 * initialize, and its static flag stops any repeat run. That run sets up the core part before
 * lighting, registers RenderLamp for both the off and the on lamp blocks, and preloads the
 * lighting texture.
 */
package unnamed;

import eloraam.core.RenderLib;
import eloraam.lighting.RenderLamp;

import forge.MinecraftForgeClient;

public class mod_RedPowerLighting extends BaseModMp
{
    public static mod_RedPowerLighting instance;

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
        RedPowerLighting.initialize();

        RenderLib.setRenderer(RedPowerLighting.blockLampOff, RenderLamp.class);
        RenderLib.setRenderer(RedPowerLighting.blockLampOn, RenderLamp.class);

        MinecraftForgeClient.preloadTexture("/eloraam/lighting/lighting1.png");
    }
}
