/*
 * Add-on entry for the INFRASTRUCTURE module. The constructor marks the module loaded, and load()
 * first runs the manager's version check on this mod's name and version, then initializes
 * INFRASTRUCTURE only while it is still marked loaded.
 */
package unnamed;

import railcraft.common.modules.RailcraftModuleManager;

public class mod_RailcraftInfrastructure extends BaseModMp {
    public static final String VERSION = "3.3.1";

    @Override
    public String getVersion() {
        return VERSION;
    }

	public mod_RailcraftInfrastructure() {
		RailcraftModuleManager.markModuleLoaded(RailcraftModuleManager.Module.INFRASTRUCTURE);
	}

	@Override
	public void load() {
        RailcraftModuleManager.checkVersion(getName(), getVersion());
        if (RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.INFRASTRUCTURE))
            RailcraftModuleManager.initializeModule(RailcraftModuleManager.Module.INFRASTRUCTURE);
	}
}
