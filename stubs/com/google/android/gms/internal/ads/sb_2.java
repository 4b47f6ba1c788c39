// Stand-in for the Mobile Ads SDK's video timing (R8 name sb_2): start a, end b, frame value c, d whether a span is set.
package com.google.android.gms.internal.ads;

public final class sb_2 {
    public long a;
    public long b;
    public long c = -1L;
    public boolean d;
}
