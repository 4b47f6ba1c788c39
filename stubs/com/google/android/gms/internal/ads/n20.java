// Stand-in for the FLAC seek table of ExoPlayer as the Mobile Ads SDK shades it (R8 name n20): b holds
// the seek points' sample numbers.
package com.google.android.gms.internal.ads;

public final class n20 {
    public long[] b;
}
