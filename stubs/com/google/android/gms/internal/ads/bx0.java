// Stand-in for a Mobile Ads signal source (R8 name bx0): with no Play services, its signals are the empty message.
package com.google.android.gms.internal.ads;

public final class bx0 extends dx0 {
    @Override
    public x9_2 b() {
        return new x9_2();
    }
}
