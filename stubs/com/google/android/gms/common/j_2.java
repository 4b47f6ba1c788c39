// Stand-in for Play services' asset client (R8 name j_2): no Play services here, so no asset response.
// R8 merged Glide's GlideSuppliers.memorize in (get: the supplier's value, fetched once), as
// com/bumptech/glide/g_2 (GlideContext) wraps its registry supplier.
package com.google.android.gms.common;

import com.bumptech.glide.util.GlideSuppliers;
import com.google.android.gms.internal.ads.j8_2;
import com.google.android.gms.internal.ads.k8_2;

public final class j_2 {
    public final Object context;

    public j_2(Object context) {
        this.context = context;
    }

    private Object value;

    public synchronized Object get() {
        if (value == null) {
            // A null result is fetched again on each call; Glide's memorize rejects null instead.
            value = ((GlideSuppliers.GlideSupplier) context).get();
        }
        return value;
    }

    public j8_2 d(k8_2 request) {
        return null;
    }
}
