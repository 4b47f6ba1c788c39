// Stand-in for androidx.core's BuildCompat.isAtLeastT (core 1.8, newer than aapt v1 links).
package locale;

import android.os.Build;

public final class SdkCheck {
    public static boolean isAtLeast33() {
        // Only the released API level counts here; BuildCompat.isAtLeastT also accepts a Tiramisu
        // preview build.
        return Build.VERSION.SDK_INT >= 33;
    }
}
