// Stand-in for the measurement SDK's phenotype config loader (R8 name): the resolver and config Uri it
// queries (a, b) and the key/value projection (i).
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class i4_2 {
    public static final String[] i = {"key", "value"};
    public final ContentResolver a;
    public final Uri b;

    public i4_2(ContentResolver a, Uri b) {
        this.a = a;
        this.b = b;
    }
}
