// Stand-in for the Mediation Test Suite's ad load of one network config (R8 name utils.l_2; the suite is
// not served): the loaded ad (f), the config whose last result it sets (a) and the listener told (d).
package com.google.android.ads.mediationtestsuite.utils;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.gms.internal.ads.yp;

public final class l_2 {
    public yp f;
    public final NetworkConfig a;
    public final j_2.Listener d;

    public l_2(NetworkConfig a, j_2.Listener d) {
        this.a = a;
        this.d = d;
    }
}
