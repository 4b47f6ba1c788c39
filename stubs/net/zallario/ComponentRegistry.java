// Stand-in for the Flurry Analytics SDK's registry of live components (com.flurry.android:analytics).
package net.zallario;

import java.util.WeakHashMap;

public final class ComponentRegistry {
    public static ComponentRegistry instance;
    public final Object components = new WeakHashMap();

    public ComponentRegistry(int kind) {
    }
}
