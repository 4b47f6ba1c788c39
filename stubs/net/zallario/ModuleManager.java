// Stand-in for the Flurry Analytics SDK's module registration (R8 name): the module class it stands for.
package net.zallario;

public final class ModuleManager {
    public final Class moduleClass;

    public ModuleManager(Class moduleClass) {
        this.moduleClass = moduleClass;
    }

    @Override
    public String toString() {
        return String.valueOf(moduleClass);
    }
}
