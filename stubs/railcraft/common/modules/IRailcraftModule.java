// Stand-in for the mod's module contract: a module registers its content, then finishes once all
// loaded modules have done so.
package railcraft.common.modules;

public interface IRailcraftModule {

    void initializeModule();

    void finalizeModule();
}
