// Stand-in for the Mediation Test Suite's config response (not served): its ad-unit items (a), each
// with its id (d) and networks (g), each network with its id (k).
package com.google.android.ads.mediationtestsuite.dataobjects;

import java.util.ArrayList;
import java.util.List;

public final class ConfigResponse {
    public final List<Item> items = new ArrayList<>();

    public List<Item> a() {
        return items;
    }

    public static final class Item {
        public String id;
        public final List<Network> networks = new ArrayList<>();

        public String d() {
            return id;
        }

        public List<Network> g() {
            return networks;
        }
    }

    public static final class Network {
        public String id;

        public String k() {
            return id;
        }
    }
}
