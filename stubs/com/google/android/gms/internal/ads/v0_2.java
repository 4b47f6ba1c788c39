// Stand-in for ExoPlayer's FLAC stream metadata as the Mobile Ads SDK shades it (R8 name v0_2); no member is called.
package com.google.android.gms.internal.ads;

public final class v0_2 {
}
