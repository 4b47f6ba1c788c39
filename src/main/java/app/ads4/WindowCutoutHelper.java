/*
 * Adds a ringer-mode lookup through ApiCompat and, when flag bh_2.V0 is on, prepares an activity's
 * window so CutoutInsetsListener can record the display cutout once.
 */
package app.ads4;

import android.app.Activity;
import android.media.AudioManager;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.bh_2;

import adclient.AdConfig;

import adinternal.AdRuntime;

import platform.ApiCompat;

public class WindowCutoutHelper extends NotificationSettingsHelper {
    @Override
    public final int getRingerMode(AudioManager audioManager) {
        return ApiCompat.getRingerMode(audioManager);
    }

    @Override
    public final void applyCutoutMode(Activity activity) {
        // With the flag off, the method does nothing.
        if (((Boolean) AdConfig.instance.flags.a(bh_2.V0)).booleanValue()) {
            AdPreferences preferences = AdRuntime.instance.clientState.b();
            preferences.ensureLoaded();
            String storedCutout;
            synchronized (preferences.lock) {
                storedCutout = preferences.displayCutout;
            }
            // Setup is skipped once a cutout string is stored or while the activity is in
            // multi-window mode. Measurement therefore runs only for a full-window activity whose
            // cutout has not been recorded.
            if (storedCutout != null || activity.isInMultiWindowMode()) {
                return;
            }
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Mode 1 is set before the listener is installed; CutoutInsetsListener later switches
            // the window to mode 2 after recording the cutout.
            if (1 != attributes.layoutInDisplayCutoutMode) {
                ApiCompat.setCutoutMode(attributes, 1);
                window.setAttributes(attributes);
            }
            // The new listener replaces any insets listener already set on the decor view.
            activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new CutoutInsetsListener(activity));
        }
    }
}
