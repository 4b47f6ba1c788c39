// Stand-in for the Mediation Test Suite's home screen (not served); nothing in the app opens it.
package com.google.android.ads.mediationtestsuite.activities;

import android.app.Activity;

public class HomeActivity extends Activity {
    /** The pager's pages (d.c). */
    public final Pages d = new Pages();

    public static final class Pages {
        public final java.util.List<Object> c = new java.util.ArrayList<>();
    }
}
