// Stand-in for a Google Mobile Ads internal (R8 name db_2): the network capabilities it caches
// from its network callback (NetworkStateCallback variant 4).
package com.google.android.gms.internal.ads;

import android.net.NetworkCapabilities;

public final class db_2 {
    public NetworkCapabilities b;
    public Object owner;
    public int kind;

    public db_2() {
    }

    // Kind 7: the callback app/database/AdsLoader hands su.j with its fallback report.
    public db_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
