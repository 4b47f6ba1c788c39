// Stand-in for the Flurry Analytics SDK's runtime helpers (com.flurry.android:analytics): no device stats are collected.
package db;

import java.util.HashMap;

public final class RuntimeUtils {
    public static HashMap collectDeviceStats() {
        return new HashMap();
    }
}
