// Stand-in for a Mobile Ads SDK factory type (R8 name od0), the shared default factory; no member of it is called.
// db/RuntimeUtils.kt also keeps one (kind 14) as its shared lock.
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
