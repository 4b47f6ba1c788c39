// Stand-in for the Mobile Ads SDK's copy of Volley's Response (R8 name m8_2): the parsed result and
// its cache entry.
package com.google.android.gms.internal.ads;

public final class m8_2 {
    public final Object result;
    public final Object cacheEntry;

    public m8_2(Object result, Object cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }
}
