// Stand-in for the Mobile Ads SDK's API-level check before it uses notification channels (API 26+).
package compat;

import android.os.Build;

public final class Compat {
    public static void checkApi() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new IllegalStateException("Notification channels need API 26");
        }
    }
}
