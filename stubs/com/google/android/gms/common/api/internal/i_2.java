// Stand-in for Google Play services' connection-failed listener under its R8 name (play-services-base,
// not a dependency here).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public interface i_2 {
    void h0(ConnectionResult connectionResult);
}
