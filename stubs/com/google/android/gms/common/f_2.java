// Stand-in for Play services' availability check under its R8 name (GmsAssetRequestHandler, app/core/MultiHolder.kt): the real GoogleApiAvailabilityLight.
package com.google.android.gms.common;

import android.content.Context;

public final class f_2 {
    public static final f_2 b = new f_2();

    public int c(Context context, int minApkVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }
}
