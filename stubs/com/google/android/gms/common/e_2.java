// Stand-in for Play services' availability check under the R8 name SessionTracker2 reads by reflection (c the shared
// instance, e() it, f(context) the status): the real GoogleApiAvailabilityLight.
package com.google.android.gms.common;

import android.content.Context;

public final class e_2 {
    public static final e_2 c = new e_2();

    public static e_2 e() {
        return c;
    }

    public Integer f(Context context) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
    }
}
