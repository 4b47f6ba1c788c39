// Stand-in for a Google Mobile Ads internal (R8 name db_2): the network capabilities it caches
// from its network callback (NetworkStateCallback variant 4).
package com.google.android.gms.internal.ads;

import android.net.NetworkCapabilities;

public final class db_2 {
    public NetworkCapabilities b;

    public db_2() {
    }

    /** The report callback form (AdsLoader.sendNoAdsFallback): the SDK's utilities and its kind. */
    public db_2(su utilities, int kind) {
    }
}
