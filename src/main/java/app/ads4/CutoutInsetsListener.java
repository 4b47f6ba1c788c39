/*
 * Window-insets listener that records the display cutout's bounding rectangles into AdPreferences
 * on the first pass, then forces the activity window's cutout mode to 2 and lets the view apply
 * the insets normally. WindowCutoutHelper.applyCutoutMode installs it after setting mode 1, and
 * only when no cutout string is stored yet. The stored string works as a done marker: once it is
 * non-null, later passes skip the measurement and only keep the mode at 2.
 */
package app.ads4;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.lu;

import adinternal.AdRuntime;

import java.util.Iterator;
import java.util.Locale;

import platform.ApiCompat;

public final class CutoutInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    public CutoutInsetsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        String storedCutout;
        AdRuntime runtime = AdRuntime.instance;
        AdPreferences preferences = runtime.clientState.b();
        preferences.ensureLoaded();
        // The stored value is read under the preferences lock, so a write racing on another thread
        // is seen whole.
        synchronized (preferences.lock) {
            storedCutout = preferences.displayCutout;
        }
        if (storedCutout == null) {
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            lu clientState = runtime.clientState;
            String str = "";
            if (displayCutout != null) {
                AdPreferences cutoutPreferences = clientState.b();
                Iterator<Rect> it = displayCutout.getBoundingRects().iterator();
                while (it.hasNext()) {
                    Rect next = it.next();
                    // Each rect becomes left,top,right,bottom, formatted with Locale.US so the
                    // digits are ASCII, and rects are joined by a bar; two rects give
                    // "0,0,100,80|900,0,1080,80".
                    String format = String.format(Locale.US, "%d,%d,%d,%d", Integer.valueOf(next.left), Integer.valueOf(next.top), Integer.valueOf(next.right), Integer.valueOf(next.bottom));
                    if (!TextUtils.isEmpty(str)) {
                        str = str.concat("|");
                    }
                    str = str.concat(String.valueOf(format));
                }
                cutoutPreferences.setDisplayCutout(str);
            } else {
                // With no cutout, an empty string is stored; it is non-null, so the measurement is
                // not repeated.
                clientState.b().setDisplayCutout("");
            }
        }
        Window window = this.activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Attributes are written back only when the mode differs, which avoids a redundant
        // setAttributes on every insets pass.
        if (2 != attributes.layoutInDisplayCutoutMode) {
            ApiCompat.setCutoutMode(attributes, 2);
            window.setAttributes(attributes);
        }
        return view.onApplyWindowInsets(windowInsets);
    }
}
