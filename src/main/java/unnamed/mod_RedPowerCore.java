/*
 * Sets up RedPower's core and base parts and serves their GUIs and custom block rendering.
 * ModsLoaded runs the one-time initialize, then takes a unique block model id and registers the
 * alloy furnace and advanced bench GUI ids. A static flag guards initialize, so other RedPower mod
 * classes can call it first without repeating the setup. Rendering for the custom model id is
 * looked up per block and metadata in the RenderLib tables that initialize fills.
 */
package unnamed;

import eloraam.base.GuiAdvBench;
import eloraam.base.GuiAlloyFurnace;
import eloraam.base.RenderAdvBench;
import eloraam.base.RenderAlloyFurnace;
import eloraam.base.TileAdvBench;
import eloraam.base.TileAlloyFurnace;
import eloraam.core.RenderCustomBlock;
import eloraam.core.RenderHighlight;
import eloraam.core.RenderLib;

import forge.MinecraftForgeClient;

public class mod_RedPowerCore extends BaseModMp
{
    public static mod_RedPowerCore instance;

	@Override
	public void ModsLoaded()
    {
        super.ModsLoaded();

        instance = this;

        initialize();

        // Set after initialize; RenderWorldBlock and RenderInvBlock compare modelId against this
        // value.
        RedPowerCore.customBlockModel = ModLoader.getUniqueBlockModelID(this, true);

        ModLoaderMp.RegisterGUI(this, RedPowerCore.idAFurnaceGUI);
        ModLoaderMp.RegisterGUI(this, RedPowerCore.idAdvBenchGUI);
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
        // Returns at once on a repeat call, for example when mod_RedPowerArray and
        // mod_RedPowerLighting both call it.
        if (initialized)
        {
            return;
        }

        initialized = true;

        RedPowerCore.initialize();
        RedPowerBase.initialize();

        MinecraftForgeClient.registerHighlightHandler(new RenderHighlight());

        RenderLib.setRenderer(RedPowerBase.blockAppliance,0,RenderAlloyFurnace.class);
        RenderLib.setRenderer(RedPowerBase.blockAppliance,3,RenderAdvBench.class);

		MinecraftForgeClient.preloadTexture("/eloraam/base/base1.png");
    }

    @Override
    public ug HandleGUI(int guiId)
    {
        xb player = ModLoader.getMinecraftInstance().h;
        // Each GUI is built around a new tile object rather than one taken from the world; unknown
        // ids return null.
        if (guiId == RedPowerCore.idAFurnaceGUI)
        {
            return new GuiAlloyFurnace(player.ap, new TileAlloyFurnace());
        }
        else if (guiId == RedPowerCore.idAdvBenchGUI)
        {
            return new GuiAdvBench(player.ap, new TileAdvBench());
        }

        return null;
    }

    @Override
    public boolean RenderWorldBlock(uc renderblocks, aiw world, int x, int y, int z, oe block, int modelId)
    {
        if (modelId == RedPowerCore.customBlockModel)
        {
            int metadata = world.e(x,y,z);
            // The renderer is chosen by block.bO and the world's metadata at x, y, z, matching
            // what setRenderer registered.
            RenderCustomBlock rcb = RenderLib.getRenderer(block.bO, metadata);
            rcb.renderWorldBlock(renderblocks, world, x, y, z, metadata);
            return true;
        }

        return false;
    }

    @Override
    public void RenderInvBlock(uc renderblocks, oe block, int metadata, int modelId)
    {
        if (modelId == RedPowerCore.customBlockModel)
        {
            // Inventory rendering uses the separate getInvRenderer lookup; other model ids draw
            // nothing here.
            RenderCustomBlock rcb = RenderLib.getInvRenderer(block.bO, metadata);
            rcb.renderInvBlock(renderblocks, metadata);
        }
    }
}
