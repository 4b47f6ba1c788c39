// Stand-in for the Flurry Analytics SDK's registry of live components (com.flurry.android:analytics).
package net.zallario;

public final class ComponentRegistry {
    public static ComponentRegistry instance;
    public final Object components = new java.util.WeakHashMap();

    public ComponentRegistry(int kind) {
    }
}
