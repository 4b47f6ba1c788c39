// Stand-in for the Flurry Analytics SDK's runtime helpers (com.flurry.android:analytics): no device stats are collected.
// Abstract, as the R8 merge db/RuntimeUtils.kt is, so app.graph's EmptyBindings and NullBindings extend it.
package db;

public abstract class RuntimeUtils {
    /** The SDK's settings factory that app/binding/AppComponent.java wires (db/RuntimeUtils.kt's FlurryTask(13)). */
    public static final javax.inject.Provider<Object> cachedHolder = new SdkFactory(13);

    public static java.util.HashMap collectDeviceStats() {
        return new java.util.HashMap();
    }
}
