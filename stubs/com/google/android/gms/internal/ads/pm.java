// Stand-in for the Mobile Ads SDK's interstitial (R8 name pm): its ad unit and the remote ad it
// wraps (none here: no ad loads).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class pm extends s8.a_2 {
    public Remote c;
    public String d;

    public pm() {
    }

    public pm(android.content.Context context, String adUnitId) {
        this.d = adUnitId;
    }

    /** Loading fails at once through the callback: no ad loads in this build. */
    public void e(Object request, com.bumptech.glide.d_2 callback) {
        // As in od_2, the failure arrives inside this call rather than asynchronously as in the
        // SDK.
        callback.x(new adsdk.LoadAdError(3, "ads are not available in this build"));
    }

    public interface Remote {
        void w1(o8.w2_2 listener) throws RemoteException;
    }
}
