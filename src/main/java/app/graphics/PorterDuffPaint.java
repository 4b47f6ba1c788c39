/*
 * Paint with a fixed Porter-Duff transfer mode. Its setAlpha clamps the value to 0–255 and, below
 * API 30, writes it into the colour's top byte instead of calling the superclass.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import util.ActivityProvider;

public final class PorterDuffPaint extends Paint{

    /**
     * No anti-alias flag here. The two-argument form adds the flag and ignores its int.
     */
    public PorterDuffPaint(PorterDuff.Mode mode) {
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    public PorterDuffPaint(PorterDuff.Mode mode, int variant) {
        //Enable antialiasing
        super(Paint.ANTI_ALIAS_FLAG);
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < 30) {
            int color = getColor();
            // Reading the field makes sure its class is initialized.
            PointF point = ActivityProvider.sharedPoint;
            // Example: alpha 300 clamps to 255, and alpha 64 on colour 0xFFFF0000 gives
            // 0x40FF0000, keeping the RGB bits unchanged.
            setColor(Math.max(0, Math.min(255, alpha)) << 24 | color & 0xffffff);
        }
        else {
            PointF point = ActivityProvider.sharedPoint;
            super.setAlpha(Math.max(0, Math.min(255, alpha)));
        }
    }

    @Override
    public final void setTextLocales(LocaleList locales) {
        //Do nothing!
    }

}
