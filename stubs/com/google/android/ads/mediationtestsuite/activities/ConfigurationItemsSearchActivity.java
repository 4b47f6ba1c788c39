// Stand-in for the Mediation Test Suite's ad-unit search screen (not served): only its list
// holder (b) whose filterable adapter (e) SearchTextListener's other kinds filter. Nothing in the
// app opens it.
package com.google.android.ads.mediationtestsuite.activities;

import android.app.Activity;
import android.widget.Filterable;

public class ConfigurationItemsSearchActivity extends Activity {
    public Items b;

    public static class Items {
        public Filterable e;
    }
}
