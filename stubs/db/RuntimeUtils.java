// Stand-in for the Flurry Analytics SDK's runtime helpers (com.flurry.android:analytics): no device stats are collected.
// Abstract, as the R8 merge db/RuntimeUtils.kt is, so app.graph's EmptyBindings and NullBindings extend it.
package db;

public abstract class RuntimeUtils {
    /** Flurry's log line at an android.util.Log priority (the first commit's db/RuntimeUtils.kt writes it in pieces). */
    public static void logChunked(int priority, String message) {
        android.util.Log.println(priority, "FlurryAgent", message);
    }

    public static java.util.HashMap collectDeviceStats() {
        return new java.util.HashMap();
    }
}
