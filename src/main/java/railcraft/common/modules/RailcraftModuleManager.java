/*
 * Keeps static, shared state for the Railcraft modules: instances registered by enum key, the set
 * marked as loaded, and the set already initialized. initializeModule runs one registered module.
 * Whenever the count of initialized modules then equals the count marked loaded, it calls
 * finalizeModule on every initialized module. checkVersion rejects a caller when CORE is not
 * marked loaded, or when its version string differs from the one given to setVersion. Two helpers
 * scan ModLoader's loaded mods for a class with a given simple name.
 */
package railcraft.common.modules;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import railcraft.common.RailcraftInstallationException;

import unnamed.ModLoader;

public class RailcraftModuleManager
{

    /**
     * Declaration order matters: the EnumSets below iterate in this order, so finalizeModule calls
     * run from CORE toward IC2.
     */
    public static enum Module
    {

        CORE, FACTORY, EXTRAS, RAILS, INFRASTRUCTURE, AUTOMATION, BUILDCRAFT, IC2
    }
    /**
     * Raw map whose values are IRailcraftModule instances, so each read casts; registering the
     * same key again replaces the earlier instance.
     */
    private static Map modules = new EnumMap(Module.class);
    private static Set<Module> loadedModules = EnumSet.noneOf(RailcraftModuleManager.Module.class);
    /**
     * Only the size of this set is compared with loadedModules, and because it is a set,
     * initializing the same module twice does not raise that size.
     */
    private static Set<Module> initializedModules = EnumSet.noneOf(RailcraftModuleManager.Module.class);
    private static String version;
    private static Throwable error;

    public static void checkVersion(String module, String ver)
    {
        if (!isModuleLoaded(Module.CORE))
        {
            if (error != null)
            {
                // A stored error takes priority and is rethrown wrapped, so the cause recorded by
                // setError comes up instead of the missing-core message.
                throw new RuntimeException(error);
            }
            ModLoader.getLogger().log(Level.SEVERE, "{0} {1}: Railcraft Core not found!", new Object[]
                    {
                        module, ver
                    });
            throw new RailcraftInstallationException(
                    module + " " + ver + ": Railcraft Core not found!" + "\n************************************************************************************" + "\n Please install the Railcraft Core package." + "\n************************************************************************************" + "\n");
        }
        // A null ver throws NullPointerException here, and a null stored version with any non-null
        // ver counts as a mismatch.
        if (!ver.equals(version))
        {
            ModLoader.getLogger().log(Level.SEVERE, "{0} {1}: Module version does not match Core version!", new Object[]
                    {
                        module, ver
                    });
            throw new RailcraftInstallationException(
                    module + " " + ver + ": Module version does not match Core version!" + "\n************************************************************************************" + "\n Please ensure that your Railcraft module version numbers are identical to your core." + "\n************************************************************************************" + "\n");
        }
    }

    public static void markModuleLoaded(Module module)
    {
        loadedModules.add(module);
    }

    public static boolean isModuleLoaded(Module module)
    {
        return loadedModules.contains(module);
    }

    public static void registerModule(Module module, IRailcraftModule instance)
    {
        modules.put(module, instance);
    }

    public static void setVersion(String ver)
    {
        version = ver;
    }

    public static void initializeModule(Module module)
    {
        IRailcraftModule instance = (IRailcraftModule) modules.get(module);
        // A missing instance falls through to the logged failure and the thrown exception; it is
        // not skipped quietly.
        if (instance != null)
        {
            instance.initializeModule();
            initializedModules.add(module);
            // For example, with RAILS and INFRASTRUCTURE marked loaded, finalizing waits until the
            // second of them initializes and then runs for both. Any later call that leaves the
            // counts equal finalizes every module again.
            if (loadedModules.size() == initializedModules.size())
            {
                for (Module mod : initializedModules)
                {
                    instance = (IRailcraftModule) modules.get(mod);
                    if (instance != null)
                    {
                        instance.finalizeModule();
                    }
                }
            }
            return;
        }
        ModLoader.getLogger().log(Level.SEVERE, "Module {0} {1}: Module Initialation Failed! Check for correct installation of the Core.", new Object[]
                {
                    module.name(), version
                });
        throw new RailcraftInstallationException(
                "Module " + module.name() + " " + version + ": Module Initialation Failed!" + "\n************************************************************************************" + "\n Check for correct installation of the Core." + "\n************************************************************************************" + "\n");
    }

    /**
     * The stored error is read by checkVersion, which rethrows it before reporting the core as
     * missing.
     */
    public static void setError(Throwable ex)
    {
        error = ex;
    }

    public static Throwable getError()
    {
        return error;
    }

    /**
     * Matches on the simple class name only, so this code does not refer to that mod's class
     * directly.
     */
    public static boolean isBuildcraftFactoryModuleLoaded()
    {
        List mods = ModLoader.getLoadedMods();
        for (Object mod : mods)
        {
            if (mod.getClass().getSimpleName().equals("mod_BuildCraftFactory"))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Same name-based scan as above, for a class named mod_IC2.
     */
    public static boolean isIC2Loaded()
    {
        List mods = ModLoader.getLoadedMods();
        for (Object mod : mods)
        {
            if (mod.getClass().getSimpleName().equals("mod_IC2"))
            {
                return true;
            }
        }
        return false;
    }
}
