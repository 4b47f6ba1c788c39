// Stand-in for Play services' asset client (R8 name j_2): no Play services here, so no asset response.
package com.google.android.gms.common;

import com.google.android.gms.internal.ads.j8_2;
import com.google.android.gms.internal.ads.k8_2;

public final class j_2 {
    public final Object context;

    public j_2(Object context) {
        this.context = context;
    }

    public j8_2 d(k8_2 request) {
        return null;
    }
}
