// Stand-in for ExoPlayer's SeekMap as the Mobile Ads SDK shades it (R8 name c1_2); no member is called.
package com.google.android.gms.internal.ads;

public interface c1_2 {
}
