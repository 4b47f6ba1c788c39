// Stand-in for Play services' ConnectionResult under its R8 name (b: the status code, 0 for success).
package com.google.android.gms.common;

public final class b_2 {
    public final int b;

    public b_2(int b) {
        this.b = b;
    }
}
