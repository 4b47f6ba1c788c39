// Stand-in for the Mobile Ads SDK's utilities: whether the app holds a permission.
package app.ads4;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AdUtils {
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
