// Stand-in for the mod's energy module: with the energy mod loaded it adds the energy loader and
// unloader and the energy cart entity, each only when its configured id is above 0.
package railcraft.common.modules;

import railcraft.Railcraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;
import railcraft.common.carts.EntityCartEnergy;
import railcraft.common.utility.EnumUtility;
import unnamed.yq;

public class ModuleIC2 implements IRailcraftModule {

    @Override
    public void initializeModule() {
        if (!RailcraftModuleManager.isIC2Loaded())
            return;
        RailcraftBlocks.registerBlockUtility();
        if (RailcraftBlocks.getBlockUtility() != null) {
            utility(EnumUtility.ENERGY_LOADER, "utility.loader.energy", "net.gui.utility.loader.energy", "Energy Loader");
            utility(EnumUtility.ENERGY_UNLOADER, "utility.unloader.energy", "net.gui.utility.unloader.energy", "Energy Unloader");
        }
        int entityId = RailcraftConfig.getEntityId("entity.cart.energy");
        if (entityId > 0) {
            String tag = "net.entity.cart.energy";
            int netId = RailcraftConfig.getEntityNetId(tag);
            Railcraft.verifyNetEntityHandlerId(tag, netId);
            Railcraft.registerEntity(EntityCartEnergy.class, "EnergyCart", entityId, netId);
            Railcraft.registerGui(RailcraftConfig.getGuiId("net.gui.cart.energy"));
        }
    }

    private static void utility(EnumUtility utility, String tag, String gui, String name) {
        int id = RailcraftConfig.getItemId(tag);
        if (id > 0) {
            Railcraft.registerGui(RailcraftConfig.getGuiId(gui));
            Railcraft.addName(new yq(utility.createItem(id)), name);
        }
    }

    /** Recipes with the energy mod's items would go here; the stand-in of that mod offers none. */
    public static void integrateWithIC2() {
    }

    @Override
    public void finalizeModule() {
    }
}
