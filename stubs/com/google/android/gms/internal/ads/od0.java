// Stand-in for a Mobile Ads SDK internal (R8 name od0): the shared default factory (a provider type
// no member of which is called) and, with a kind, the shared lock db/RuntimeUtils.kt keeps (kind 14).
package com.google.android.gms.internal.ads;

public final class od0 implements hk1 {
    public final int kind;

    public od0() {
        this(0);
    }

    public od0(int kind) {
        this.kind = kind;
    }
}
