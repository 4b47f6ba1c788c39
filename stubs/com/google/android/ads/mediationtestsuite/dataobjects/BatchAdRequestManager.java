// Stand-in for the Mediation Test Suite's batch ad-request runner (not served); no ad loads, so
// stopping it (d) has nothing to stop.
package com.google.android.ads.mediationtestsuite.dataobjects;

public final class BatchAdRequestManager {
    public void d() {
    }
}
