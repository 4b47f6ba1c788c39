// Stand-in for the Google Mobile Ads SDK's internal Volley response-listener base (R8 name ev; no
// such public class in play-services-ads).
package com.google.android.gms.internal.ads;

public abstract class ev {

    public void b(Object response) {
    }
}
