/*
 * Add-on entry for the FACTORY module. The constructor marks it loaded, and load() runs the
 * manager's version check, then initializes FACTORY only if it is still reported loaded.
 */
package unnamed;

import railcraft.common.modules.RailcraftModuleManager;

public class mod_RailcraftFactory extends BaseModMp {
	public static final String VERSION = "3.3.1";
	@Override
	public String getVersion() {
		return VERSION;
	}

	public mod_RailcraftFactory() {
		RailcraftModuleManager.markModuleLoaded(RailcraftModuleManager.Module.FACTORY);
	}

	@Override
	public void load() {
		RailcraftModuleManager.checkVersion(getName(), getVersion());
		if (RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.FACTORY))
			RailcraftModuleManager.initializeModule(RailcraftModuleManager.Module.FACTORY);
	}
}
