// Stand-in for the Mediation Test Suite's test state (not served): its icon (a) and tint colour (c).
package com.google.android.ads.mediationtestsuite.viewmodels;

public class TestState {
    public int a;
    public int c;
}
