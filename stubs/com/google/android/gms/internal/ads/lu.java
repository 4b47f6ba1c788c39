// Stand-in for a Google Mobile Ads internal (R8 name lu): its "network available" flag, set by its
// network callback (NetworkStateCallback variant 5).
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public final class lu {
    public final AtomicBoolean o = new AtomicBoolean(false);

    public final app.ads4.AdPreferences preferences = new app.ads4.AdPreferences();

    public app.ads4.AdPreferences b() {
        return preferences;
    }

    // Reports a caught exception; nothing is sent, it goes to logcat.
    public void e(String where, Throwable throwable) {
        android.util.Log.w("Ads", where, throwable);
    }
}
