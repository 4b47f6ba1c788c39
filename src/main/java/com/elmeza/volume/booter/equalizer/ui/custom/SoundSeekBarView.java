/*
 * Draws a round volume dial of 24 steps and turns finger drags around its centre into a step
 * count. The float progress is shared by every method: setProgress and getProgress shift it by 2,
 * onDraw paints selected dots for steps 0 to progress, unselected ones for the rest and a larger
 * thumb at the progress angle, and onTouchEvent changes it by the sectors each move crosses.
 * onDraw stores the centre that onTouchEvent measures angles from, so touches use the size of the
 * last draw.
 */
package com.elmeza.volume.booter.equalizer.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.elmeza.volume.booter.equalizer.R;

import content.DrawableLoader;

import net.zallario.BitmapScaler;

import listener.ProgressListener;

import billing.DensityUtils;

public class SoundSeekBarView extends View {
    public final BitmapScaler bitmapResizer;
    public Paint darkPaint;
    public Paint drawablePaint;
    public Paint mPaint;
    public float progress;
    public ProgressListener progressListener;
    public int selectedDrawableRes;
    public int baseDrawableRes;

    public float centerX, centerY;
    /**
     * Sector indices 0 to 23; lastSector keeps the sector of the previous down or move so each
     * move becomes a step difference.
     */
    public float currentSector, lastSector;
    public Paint thumbPaint;

    public SoundSeekBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        progress = 0;

        bitmapResizer = new BitmapScaler(16);
        selectedDrawableRes = R.drawable.ic_seek_arc_select_green;
        baseDrawableRes = R.drawable.ic_seek_arc_green;


        this.mPaint = new Paint();
        this.mPaint.setColor(-1);
        this.mPaint.setStyle(Paint.Style.FILL);
        this.mPaint.setTextSize(33.0f);
        this.mPaint.setFakeBoldText(true);
        this.mPaint.setTextAlign(Paint.Align.CENTER);


        this.darkPaint = new Paint();
        this.darkPaint.setColor(Color.parseColor("#222222"));
        this.darkPaint.setStyle(Paint.Style.FILL);

        this.drawablePaint = new Paint();
        this.drawablePaint.setColor(Color.parseColor("#FFA036"));
        this.drawablePaint.setStyle(Paint.Style.FILL);

        this.thumbPaint = new Paint();
    }

    /**
     * Stores i as the raw position, without the 2-step shift setProgress applies, and asks for a
     * redraw.
     */
    public final void setCurrentProgress(int i) {
        try {
            this.progress = i;
            invalidate();
        }catch (SecurityException e){
            Log.e("Error", "SecurityException: "+e.getMessage());
        }
    }

    /**
     * Undoes the shift of setProgress and truncates: a stored 7.0 gives 5, and the touch range 0
     * to 24 gives -2 to 22.
     */
    public int getProgress() {
        return (int) (this.progress - 2.0f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.centerX = getWidth() / 2.0f;
        this.centerY = getHeight() / 2.0f;
        // Ring radius is 0.90625 of the smaller half-side: a 320 by 320 view gives centre 160,160
        // and radius 145.
        int min = (int) (((float) Math.min(this.centerX, this.centerY)) * 0.90625F);
        float max = Math.max(3.0f, this.progress);
        float min2 = Math.min(this.progress, 24.0f);
        // Step i sits at angle 2π(1 - i/24), so 0 is straight below the centre and 6 left of it; i
        // runs to 26, so 24 to 26 land back on the places of 0 to 2.
        for (int i = (int) max; i < 27; i++) {
            Bitmap bitmap = this.bitmapResizer.drawableToBitmap(DrawableLoader.getDrawable(getContext(), R.drawable.ic_seek_bar_volume_unselect));
            try {
                // The 10 dp bitmap is moved up and left by 5 dp so it is centred on the computed
                // point.
                canvas.drawBitmap(this.bitmapResizer.getResizedBitmap(bitmap, DensityUtils.dpToPx(getContext(), 10.0f), DensityUtils.dpToPx(getContext(), 10.0f)), this.centerX + ((float) (((double) min) * Math.sin(6.283185307179586d * (1.0d - ((double) (((float) i) / 24.0f)))))) - DensityUtils.dpToPx(getContext(), 5.0f), this.centerY + ((float) (((double) min) * Math.cos(6.283185307179586d * (1.0d - ((double) (((float) i) / 24.0f)))))) - DensityUtils.dpToPx(getContext(), 5.0f), this.darkPaint);
            } catch (RuntimeException e) {
                Log.e("Error", "getResizedBitmap failed: " + e.getMessage());
            }
        }
        int i2 = 0;
        // Selected dots cover 0 to progress inclusive and are drawn after the unselected ones, so
        // where both loops reach one place, as step progress itself or 24 to 26 over 0 to 2, the
        // selected bitmap is on top.
        while (((float) i2) <= min2) {
            Bitmap bitmap = this.bitmapResizer.drawableToBitmap(DrawableLoader.getDrawable(getContext(), this.selectedDrawableRes));
            try {
                canvas.drawBitmap(this.bitmapResizer.getResizedBitmap(bitmap, DensityUtils.dpToPx(getContext(), 10.0f), DensityUtils.dpToPx(getContext(), 10.0f)), this.centerX + ((float) (((double) min) * Math.sin(6.283185307179586d * (1.0d - ((double) (((float) i2) / 24.0f)))))) - DensityUtils.dpToPx(getContext(), 5.0f), this.centerY + ((float) (((double) min) * Math.cos(6.283185307179586d * (1.0d - ((double) (((float) i2) / 24.0f)))))) - DensityUtils.dpToPx(getContext(), 5.0f), this.drawablePaint);
            } catch (RuntimeException e) {
                Log.e("Error", "getResizedBitmap failed: " + e.getMessage());
            }
            i2++;
        }
        float f = this.progress / 24.0f;
        // The thumb uses the same angle with progress/24 but 0.7 of the radius, from integer
        // half-sides, and is drawn 20 dp wide, offset 15 dp left and 10 dp up.
        int min3 = (int) (((float) Math.min(getWidth() / 2, getHeight() / 2)) * 0.90625F);
        Bitmap bitmap = this.bitmapResizer.drawableToBitmap(DrawableLoader.getDrawable(getContext(), this.baseDrawableRes));
        try {
            canvas.drawBitmap(
                    this.bitmapResizer.getResizedBitmap(
                            bitmap,
                            DensityUtils.dpToPx(getContext(), 20.0f),
                            DensityUtils.dpToPx(getContext(), 20.0f)),
                    this.centerX + ((float) (((double) (min3 * 0.7f)) *
                            Math.sin(6.283185307179586d * (1.0d - ((double) f))))) - DensityUtils.dpToPx(getContext(), 15.0f)
                    , this.centerY +
                            ((float) (((double) (min3 * 0.7f)) * Math.cos(6.283185307179586d * (1.0d - ((double) f))))) -
                            DensityUtils.dpToPx(getContext(), 10.0f), this.thumbPaint);
        } catch (RuntimeException e) {
            Log.e("Error", "getResizedBitmap failed: " + e.getMessage());
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {

        // The listener gets the whole-step position from before this event, without the 2-step
        // shift, on every event; it must be set before the first touch.
        this.progressListener.onProgressChanged(this, (int) this.progress);
        // 24 sectors of 15 degrees, counted clockwise from the bottom of the dial
        if (motionEvent.getAction() == 0) {
            // Screen y grows downwards, so a point straight below gives 90 degrees; subtracting 90
            // and wrapping negatives makes below 0, left 90, top 180 and right 270, matching
            // onDraw. Returning true on down keeps move events coming here.
            this.lastSector = (float) (Math.atan2((double) (motionEvent.getY() - this.centerY), (double) (motionEvent.getX() - this.centerX)) * 180.0d / 3.141592653589793d);
            this.lastSector -= 90.0f;
            if (this.lastSector < 0.0f) {
                this.lastSector += 360.0f;
            }
            // Example: 100 degrees divided by 15 and floored is sector 6.
            this.lastSector = (float) Math.floor(this.lastSector / 15.0f);
            return true;
        }
        if (motionEvent.getAction() == 2) {
            this.currentSector = (float) (Math.atan2((double) (motionEvent.getY() - this.centerY), (double) (motionEvent.getX() - this.centerX)) * 180.0d / 3.141592653589793d);
            this.currentSector -= 90.0f;
            if (this.currentSector < 0.0f) {
                this.currentSector += 360.0f;
            }
            this.currentSector = (float) Math.floor(this.currentSector / 15.0f);
            // crossed the bottom clockwise
            if (this.currentSector == 0.0f && this.lastSector == 23.0f) {
                // The count only rises here, so only the upper limit of 24 is checked.
                this.progress = this.progress + 1.0f;
                if (this.progress > 24.0f) {
                    this.progress = 24.0f;
                }
                this.lastSector = this.currentSector;

            } else if (this.currentSector != 23.0f || this.lastSector != 0.0f) {
                // A fast drag can skip several sectors in one move event; the difference, taken the
                // short way round the dial, is applied, then clamped to 0..24.
                float diff = this.currentSector - this.lastSector;
                // Example: last 20, current 2 gives -18, corrected to +6; last 5, current 8 gives
                // +3.
                if (diff > 12.0f) {
                    diff -= 24.0f;
                } else if (diff < -12.0f) {
                    diff += 24.0f;
                }
                this.progress += diff;
                if (this.progress > 24.0f) {
                    this.progress = 24.0f;
                }
                if (this.progress < 0.0f) {
                    this.progress = 0.0f;
                }
                this.lastSector = this.currentSector;

            } else {
                // crossed the bottom counter-clockwise
                this.progress -= 1.0f;
                if (this.progress < 0.0f) {
                    this.progress = 0.0f;
                }
                this.lastSector = this.currentSector;

            }
            String.valueOf(this.progress);
            invalidate();
            return true;
        } else if (motionEvent.getAction() == 1) {
            return true;

        }
        // Other actions, such as cancel, go to the default View handling.
        return super.onTouchEvent(motionEvent);
    }

    public void setOnProgressChangedListener(final ProgressListener onProgressChangedListener) {
        this.progressListener = onProgressChangedListener;
    }

    /**
     * setProgress(5) stores 7, which getProgress returns as 5; unlike setCurrentProgress, no
     * redraw is requested.
     */
    public void setProgress(int n) {
        this.progress = (float) (n+2);
    }

}
