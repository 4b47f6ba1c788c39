// Stand-in for a Mobile Ads SDK internal (R8 name, kind 14) that db/RuntimeUtils.kt keeps as its shared lock.
package com.google.android.gms.internal.ads;

public final class od0 {
    public final int kind;

    public od0(int kind) {
        this.kind = kind;
    }
}
