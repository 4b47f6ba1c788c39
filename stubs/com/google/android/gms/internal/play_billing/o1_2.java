// Stand-in for an R8-merged enum helper of the Flurry Analytics SDK (com.flurry.android:analytics) filed under
// Play Billing's internals: _values() gives the values of an int-unboxed enum (ErrorMap switches on ten of them).
package com.google.android.gms.internal.play_billing;

public final class o1_2 {
    public static int[] _values() {
        return new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    }

    /** The HTTP method of Flurry's request mode (2 GET, 3 POST, 4 PUT, 5 DELETE, 6 HEAD); null for none. */
    public static String a(int mode) {
        switch (mode) {
            case 2: return "GET";
            case 3: return "POST";
            case 4: return "PUT";
            case 5: return "DELETE";
            case 6: return "HEAD";
            default: return null;
        }
    }

    /** R8's null check before a cast that can't succeed: throws on null. */
    public static void u(Object value) {
        java.util.Objects.requireNonNull(value);
    }
}
