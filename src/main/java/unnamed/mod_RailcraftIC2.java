/*
 * Add-on entry for the IC2 module. The constructor marks IC2 loaded, and load() passes this mod's
 * name and version to checkVersion, then initializes IC2 if the manager still lists it loaded.
 */
package unnamed;

import railcraft.common.modules.RailcraftModuleManager;

public class mod_RailcraftIC2 extends BaseModMp {
    public static final String VERSION = "3.3.1";
    @Override
    public String getVersion() {
        return VERSION;
    }

    public mod_RailcraftIC2() {
        RailcraftModuleManager.markModuleLoaded(RailcraftModuleManager.Module.IC2);
	}

	@Override
	public void load() {
        RailcraftModuleManager.checkVersion(getName(), getVersion());
        if (RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.IC2))
            RailcraftModuleManager.initializeModule(RailcraftModuleManager.Module.IC2);
	}
}
