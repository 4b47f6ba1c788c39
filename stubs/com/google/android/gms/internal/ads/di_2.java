// Stand-in for the Mobile Ads SDK's client-side flags (R8 name di_2): each off.
package com.google.android.gms.internal.ads;

public final class di_2 {
    public static final Flag f = new Flag();
    public static final Flag i = new Flag();

    public static final class Flag {
        public Object l() {
            return Boolean.FALSE;
        }
    }
}
