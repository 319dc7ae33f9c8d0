/*
 * Add-on entry for the RAILS module. The constructor marks RAILS loaded, and load() runs
 * checkVersion with this mod's name and version, then initializes RAILS only if the manager still
 * reports it loaded.
 */
package unnamed;

import railcraft.common.modules.RailcraftModuleManager;

public class mod_RailcraftRails extends BaseModMp {
    public static final String VERSION = "3.3.1";

    @Override
    public String getVersion() {
        return VERSION;
    }

	public mod_RailcraftRails() {
		RailcraftModuleManager.markModuleLoaded(RailcraftModuleManager.Module.RAILS);
	}

	@Override
	public void load() {
        RailcraftModuleManager.checkVersion(getName(), getVersion());
        if (RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.RAILS))
            RailcraftModuleManager.initializeModule(RailcraftModuleManager.Module.RAILS);
	}
}
