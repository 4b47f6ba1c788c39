// Stand-in for a Mobile Ads SDK provider (R8 name xr0) built on two providers and the component's k0.
package com.google.android.gms.internal.ads;

public final class xr0 implements hk1 {
    public final hk1 first;
    public final hk1 second;
    public final Object third;

    public xr0(hk1 first, hk1 second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
