// Stand-in for the Flurry Analytics SDK's runtime helpers (com.flurry.android:analytics): no device stats are collected.
package db;

public final class RuntimeUtils {
    public static java.util.HashMap collectDeviceStats() {
        return new java.util.HashMap();
    }
}
