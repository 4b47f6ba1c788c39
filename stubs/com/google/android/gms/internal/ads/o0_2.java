// Stand-in for ExoPlayer's ExtractorInput as the Mobile Ads SDK shades it (R8 name o0_2); no member is called.
package com.google.android.gms.internal.ads;

public interface o0_2 {
}
