// Stand-in for the Mediation Test Suite's home screen (not served); nothing in the app opens it.
package com.google.android.ads.mediationtestsuite.activities;

import android.app.Activity;

public class HomeActivity extends Activity {
}
