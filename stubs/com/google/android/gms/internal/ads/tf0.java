// Stand-in for the Mobile Ads SDK's offline-ad handler (R8 name tf0) that AppOpenLoadCallback
// variant 1 reports to; no file creates one.
package com.google.android.gms.internal.ads;

public class tf0 {
    public static Object e4(i8.k_2 error) {
        return error;
    }

    public void f4(Object error, String extra) {
    }

    public void b4(od_2 ad, String adUnitId, String extra) {
    }
}
