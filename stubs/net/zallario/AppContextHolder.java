// Stand-in for Flurry's application-context holder under the name the net.zallario files read; it is
// the context of stubs/analytics/ContextHolder.
package net.zallario;

import android.content.Context;

public final class AppContextHolder {
    public static Context context;

    public static boolean hasPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    private AppContextHolder() {
    }
}
