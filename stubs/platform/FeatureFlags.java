// Stand-in for Volley's cache-header parser in the Mobile Ads SDK: nothing is cached, so no entry.
package platform;

import com.google.android.gms.internal.ads.j8_2;

public final class FeatureFlags {
    public static Object parseCacheHeaders(j8_2 response) {
        // Always null in this stub, for any response; Volley's parseCacheHeaders builds a cache
        // entry unless the headers forbid storing it.
        return null;
    }
}
