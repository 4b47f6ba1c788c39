// Stand-in for the Mobile Ads SDK's copy of Volley's Response (R8 name m8_2): the parsed result and
// its cache entry; R8 merged into it the client holder net/zallario/BitmapScaler.kt's ad-loader kind makes
// (b = its lock, c = the client, d = the context).
package com.google.android.gms.internal.ads;

public final class m8_2 {
    public final Object result;
    public final Object cacheEntry;
    public final Object b = new Object();
    public Object c;
    public Object d;

    public m8_2(Object result, Object cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }

    public m8_2(android.content.Context context) {
        this(null, null);
        this.d = context;
    }
}
