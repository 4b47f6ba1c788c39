// Stand-in for the Mobile Ads SDK's network logger (R8 name vu): network logging is off.
package com.google.android.gms.internal.ads;

public final class vu {
    public static boolean c() {
        return false;
    }

    public void d(String event, sz entry) {
    }
}
