// Stand-in for the Mediation Test Suite's ad-unit detail screen (not served): only the filterable
// list (h) that SearchTextListener kind 1 filters. Nothing in the app opens it.
package com.google.android.ads.mediationtestsuite.activities;

import android.app.Activity;
import android.widget.Filterable;

public class ConfigurationItemDetailActivity extends Activity {
    public Filterable h;
    /** The checked items, and q() that shows their count (nothing here: no screen opens the suite). */
    public final java.util.HashSet<Object> g = new java.util.HashSet<>();

    public void q() {
    }
    public com.google.android.ads.mediationtestsuite.dataobjects.BatchAdRequestManager j;
}
