// Stand-in for the Flurry Analytics SDK's runtime helpers (com.flurry.android:analytics): no device stats are collected.
// Abstract, as the R8 merge db/RuntimeUtils.kt is, so app.graph's EmptyBindings and NullBindings extend it.
package db;

public abstract class RuntimeUtils {
    /** Flurry's log line at an android.util.Log priority. */
    public static void log(int priority, String message) {
        android.util.Log.println(priority, "FlurryAgent", message);
    }

    public static java.util.HashMap collectDeviceStats() {
        return new java.util.HashMap();
    }
}
