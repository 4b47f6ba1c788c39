// Stand-in for AppLovin's shaded ExoPlayer UI class (ad SDK internals), whose animator update R8 merged into AnimatorUpdateDispatcher kind 1.
package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;

public class d_2 {
    public static void b(d_2 view, ValueAnimator animation) {
    }
}
