// Stand-in for the Mediation Test Suite's caption (not served).
package com.google.android.ads.mediationtestsuite.dataobjects;

public class Caption {
}
