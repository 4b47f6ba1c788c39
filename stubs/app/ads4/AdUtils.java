// Stand-in for the Mobile Ads SDK's utilities: whether the app holds a permission; opening a page; full screen.
package app.ads4;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AdUtils {
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the context is an activity whose window hides the status bar (full screen). */
    public static boolean hidesStatusBar(Context context) {
        if (!(context instanceof android.app.Activity)) return false;
        android.view.Window window = ((android.app.Activity) context).getWindow();
        return window != null && (window.getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static void openUri(Context context, android.net.Uri uri) {
        context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, uri).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
