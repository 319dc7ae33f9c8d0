// Stand-in for the add-on entry point of the mod's BUILDCRAFT module: marks it at construction, and at
// load checks its version against the core's and initializes the module.
package unnamed;

import railcraft.common.modules.RailcraftModuleManager;

public class mod_RailcraftBuildcraft extends BaseModMp {
    public static final String VERSION = "3.3.1";

    @Override
    public String getVersion() {
        return VERSION;
    }

    public mod_RailcraftBuildcraft() {
        RailcraftModuleManager.markModuleLoaded(RailcraftModuleManager.Module.BUILDCRAFT);
    }

    @Override
    public void load() {
        RailcraftModuleManager.checkVersion(getName(), getVersion());
        if (RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.BUILDCRAFT))
            RailcraftModuleManager.initializeModule(RailcraftModuleManager.Module.BUILDCRAFT);
    }
}
