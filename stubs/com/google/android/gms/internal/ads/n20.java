// Stand-in for the FLAC seek table of ExoPlayer as the Mobile Ads SDK shades it (R8 name n20): b holds
// the seek points' sample numbers.
package com.google.android.gms.internal.ads;

public final class n20 {
    public long[] b;

    /** R8 merged into it the client callback net/zallario/BitmapScaler.kt's ad-loader kind hands on: a holder and a target. */
    public Object a;
    public Object c;

    public n20() {
    }

    public n20(Object holder, Object target, int kind) {
        this.a = holder;
        this.c = target;
    }
}
