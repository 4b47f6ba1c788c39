// Stand-in for the Mediation Test Suite's state (R8 name utils.n_2; com.google.android.ads:mediation-test-suite
// is not served): e marks the ad inspector as shown; n, its page for an advertising id, needs the suite.
package com.google.android.ads.mediationtestsuite.utils;

public final class n_2 {
    private static final n_2 state = new n_2();

    public boolean e;

    public static n_2 a() {
        return state;
    }

    public static n_2 d() {
        return state;
    }

    public String n(String advertisingId) {
        throw new UnsupportedOperationException("The Mediation Test Suite is not available");
    }
}
