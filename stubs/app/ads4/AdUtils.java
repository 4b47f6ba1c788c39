// Stand-in for the Mobile Ads SDK's utilities: whether the app holds a permission; opening a page.
package app.ads4;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AdUtils {
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void openUri(Context context, android.net.Uri uri) {
        context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, uri).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
