// Stand-in for the Mobile Ads SDK's API-level helpers: the ringer mode and a window's cutout mode.
package platform;

import android.media.AudioManager;
import android.view.WindowManager;

public final class ApiCompat {
    public static int getRingerMode(AudioManager audioManager) {
        return audioManager.getRingerMode();
    }

    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
