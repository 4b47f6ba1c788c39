// Stand-in for the Ogg seeker interface of ExoPlayer as the Mobile Ads SDK shades it (R8 name r4_2):
// read a seek step (g), start a seek (f), build the seek map (c).
package com.google.android.gms.internal.ads;

public interface r4_2 {
    c1_2 c();

    void f(long targetGranule);

    long g(o0_2 input);
}
