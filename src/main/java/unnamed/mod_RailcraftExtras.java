/*
 * Add-on entry for the EXTRAS module. Constructing it marks EXTRAS loaded, and load() runs the
 * manager's name and version check, then initializes EXTRAS only if it is still reported loaded.
 */
package unnamed;

import railcraft.common.modules.RailcraftModuleManager;

public class mod_RailcraftExtras extends BaseModMp {
    public static final String VERSION = "3.3.1";

    @Override
    public String getVersion() {
        return VERSION;
    }

    public mod_RailcraftExtras() {
        RailcraftModuleManager.markModuleLoaded(RailcraftModuleManager.Module.EXTRAS);
    }

    @Override
    public void load() {
        RailcraftModuleManager.checkVersion(getName(), getVersion());
        if (RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.EXTRAS))
            RailcraftModuleManager.initializeModule(RailcraftModuleManager.Module.EXTRAS);
    }
}
