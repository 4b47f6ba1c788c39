// Stand-in for the Google Mobile Ads Mediation Test Suite's data store (R8 name utils.i_2; the
// suite, com.google.android.ads:mediation-test-suite, is not served): its enable flag, its context
// and its network store (null until the suite is set up, which nothing here does).
package com.google.android.ads.mediationtestsuite.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.google.android.ads.mediationtestsuite.dataobjects.Network;

public final class i_2 {
    public static boolean g;
    public static Context context;
    public static DataStore e;

    public static Context a() {
        return context;
    }

    public static final class DataStore {
        public final List<Network> networks = new ArrayList<>();

        public List<Network> b() {
            return networks;
        }
    }

    /** The loaded ad units by id (a), their networks by id (b), and the observers told of a load (c). */
    public static final java.util.HashMap<String, com.google.android.ads.mediationtestsuite.dataobjects.ConfigurationItem> a = new java.util.HashMap<>();
    public static final java.util.HashMap<String, com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig> b = new java.util.HashMap<>();
    public static final java.util.HashSet<Object> c = new java.util.HashSet<>();

    private i_2() {
    }
}
