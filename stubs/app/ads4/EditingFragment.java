// Stand-in for the Mobile Ads SDK's logger (to logcat, tag "Ads").
package app.ads4;

import android.util.Log;

public final class EditingFragment {
    public static void warn(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
