// Stand-in for the Mobile Ads SDK's byte-array slice (R8 name j3_2): array (a), offset (b), limit (c).
package com.google.android.gms.internal.ads;

public final class j3_2 {
    public final byte[] a;
    public final int b;
    public final int c;

    public j3_2(byte[] a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
