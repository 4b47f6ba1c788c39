// Stand-in for the Mediation Test Suite's network config names (not served), in Java so that, as in the suite,
// callers check them for null: the ad unit (c) and the adapter name (l).
package com.google.android.ads.mediationtestsuite.dataobjects;

public class NetworkConfigNames {
    public String adUnitId;
    public String adapterName;

    public String c() {
        return adUnitId;
    }

    public String l() {
        return adapterName;
    }
}
