// Stand-in for the Mobile Ads SDK's copy of Volley's Request (R8 name k8_2): method, url, error
// listener, and the hooks a request overrides (parse, headers, deliver, body).
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Map;

import net.zallario.RowBinding;

public abstract class k8_2 {
    public final int b;
    public final String c;
    public final RowBinding errorListener;

    public k8_2(int method, String url, RowBinding errorListener) {
        this.b = method;
        this.c = url;
        this.errorListener = errorListener;
    }

    public abstract m8_2 a(j8_2 response);

    public Map c() {
        return Collections.emptyMap();
    }

    public abstract void e(Object result);

    public byte[] j() {
        return null;
    }
}
