// Stand-in for a Mobile Ads SDK provider (R8 name nn0) built on another provider, by kind.
package com.google.android.gms.internal.ads;

public final class nn0 implements hk1 {
    public final hk1 source;
    public final int kind;

    public nn0(hk1 source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
