// Stand-in for a Mobile Ads SDK internal (R8 name): whether it is enabled and the banner it loads.
package com.google.android.gms.internal.ads;

import banner.BannerAd;

public interface z31 {
    boolean isEnabled();

    BannerAd loadBanner();
}
