// Stand-in for the Flurry Analytics SDK's module registry (R8 name): registered module classes by name, and the
// add-ons waiting to be initialised (none here).
package net.zallario;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ModuleRegistry {
    public static final LinkedHashMap<String, ModuleManager> registrations = new LinkedHashMap<>();
    public static final ArrayList<ModuleManager> pending = new ArrayList<>();

    public static void registerModule(Class moduleClass) {
        synchronized (registrations) {
            registrations.put(moduleClass.getName(), new ModuleManager(moduleClass));
        }
    }

    public static void initModules() {
        pending.clear();
    }
}
