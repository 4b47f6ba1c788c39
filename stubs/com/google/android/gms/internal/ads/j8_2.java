// Stand-in for the Mobile Ads SDK's copy of Volley's NetworkResponse (R8 name j8_2): body and headers.
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class j8_2 {
    public final byte[] b;
    public final Map c;

    public j8_2(byte[] body, Map headers) {
        this.b = body;
        this.c = headers;
    }
}
