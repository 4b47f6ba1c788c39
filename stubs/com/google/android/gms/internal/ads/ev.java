// Stand-in for the Google Mobile Ads SDK's internal Volley response-listener base (R8 name ev; no
// such public class in play-services-ads).
package com.google.android.gms.internal.ads;

public abstract class ev {

    /** Hands on a value of n8_2 (as TaskHolder's l8_2 kind forwards it): the base takes no action. */
    public void c(n8_2 value) {
    }

    public void b(Object response) {
    }
}
