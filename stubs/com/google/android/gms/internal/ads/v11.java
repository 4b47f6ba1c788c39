// Stand-in for a Mobile Ads SDK internal wrapper (R8 name) of an a21 source.
package com.google.android.gms.internal.ads;

public final class v11 {
    public final a21 source;

    public v11(a21 source) {
        this.source = source;
    }
}
