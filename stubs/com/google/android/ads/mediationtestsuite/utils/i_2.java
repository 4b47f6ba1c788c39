// Stand-in for the Google Mobile Ads Mediation Test Suite's data store (R8 name utils.i_2; the
// suite, com.google.android.ads:mediation-test-suite, is not served): its enable flag.
package com.google.android.ads.mediationtestsuite.utils;

public final class i_2 {
    public static boolean g;

    private i_2() {
    }
}
