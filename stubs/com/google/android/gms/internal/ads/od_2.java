// Stand-in for the Mobile Ads SDK's app-open ad (R8 name od_2); none ever loads.
package com.google.android.gms.internal.ads;

public class od_2 {
    /** The remote ad (paid-event listener) and the holder of the content callback. */
    public Remote a;
    public Content c;

    public interface Remote {
        void q0(o8.w2_2 listener) throws android.os.RemoteException;
    }

    public static final class Content {
        public com.bumptech.glide.e_2 a;
    }

    /** Loading fails at once through the callback: no ad loads in this build. */
    public static void a(android.content.Context context, String adUnitId, com.google.android.gms.ads.AdRequest request, k8.a_2 callback) {
        // Fails inside this call, before it returns; the Mobile Ads SDK reports load results
        // asynchronously.
        callback.x(new i8.k_2(3, "ads are not available in this build"));
    }

    /** Shows the ad on the activity; none is ever loaded, so nothing shows. */
    public void b(android.app.Activity activity) {
    }
}
