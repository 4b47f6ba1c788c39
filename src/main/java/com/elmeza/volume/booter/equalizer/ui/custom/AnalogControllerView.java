/*
 * Draws a circular knob on a 24-step dial and lets the user turn it by dragging around its center.
 * Steps 3 to 21 are usable: step 3 sits at the lower left, step 12 at the top and step 21 at the
 * lower right, which leaves a gap at the bottom. onDraw paints the remaining steps as unselected
 * markers, then an optional decorated background bitmap, then the steps up to the current progress
 * as selected markers, and finally a pointer at the current step. The look of each layer depends
 * on style, which setStyle uses to pick drawables, and on scale, which setBackgroundBitmap
 * supplies. onTouchEvent turns the finger's angle into one of 24 sectors and moves progress by the
 * sectors passed. It measures that angle from centerX and centerY, which only onDraw writes, so
 * touch handling depends on a prior draw.
 */
package com.elmeza.volume.booter.equalizer.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import c0.ColorCompat;
import c0.DrawableCompat;

import com.elmeza.volume.booter.equalizer.R;

import net.zallario.BitmapScaler;

import f4.ViewState;

import billing.DensityUtils;

import java.util.Objects;

/**
 * All drawing and touch state lives in public fields. The paints are reused across draws, so a
 * color filter, color or shader set on one stays on that paint until a later call replaces it.
 */
public class AnalogControllerView extends View {
    /**
     * Paint for marker bitmaps. Its color filter carries over to later marker draws that do not
     * set or clear it.
     */
    public Paint tintPaint;
    /**
     * Paint for the pointer bitmap in styles 0 to 6 and for the filled triangle in style 9.
     */
    public Paint overlayPaint;

    /**
     * Called from onTouchEvent on each event while the power is on. It receives the progress held
     * before that event, minus 2.
     */
    public ViewState progressListener;

    /**
     * Sector index from 0 to 23 recorded by the last down or move event. The next move compares
     * its own sector with this one to tell direction and distance.
     */
    public float lastSector;

    /**
     * Written by each onDraw as half the view width and height. Before the first draw both are 0,
     * so touch angles would be measured from the top-left corner.
     */
    public float centerX;
    public float centerY;

    /**
     * Current step on the 24-step dial. Touch clamps it to 3..21. Step k is drawn at angle (1 -
     * k/24) * 2π, with x from sin and y from cos. For example, step 6 gives sin(3π/2) = -1 and cos
     * = 0, which puts it directly left of the center.
     */
    public float progress = 3.0f;
    /**
     * Shared helper that onDraw and every marker and pointer method use to turn drawables into
     * bitmaps and resize them.
     */
    public final BitmapScaler bitmapHelper = new BitmapScaler(16);
    /**
     * Drawable for the selected markers from step 3 up to progress. setStyle replaces it.
     */
    public int selectedDrawableRes = R.drawable.ic_seek_arc_select_green;

    /**
     * Set to selectedDrawableRes at the end of every setStyle call.
     */
    public int activeSelectRes = R.drawable.ic_seek_arc_select_green;

    /**
     * Drawable for the markers past progress, drawn in onDraw's first loop for styles other than
     * 9.
     */
    public int unselectedDrawableRes = R.drawable.ic_seek_arc_unselect_green;

    /**
     * Bitmap source for the pointer in styles 0 to 6.
     */
    public int baseDrawableRes = R.drawable.ic_seek_arc_green;

    /**
     * Paint for tick lines and line pointers. The shadow set in the constructor applies to every
     * line drawn with it.
     */
    public Paint linePaint;

    /**
     * Paint with which onDraw draws the background bitmap.
     */
    public Paint ringPaint;
    /**
     * Holds 8 dp until the constructor multiplies it by the display density. For example, density
     * 3.0 gives 24 px, which becomes ringPaint's stroke width.
     */
    public int strokeWidth = 8;

    /**
     * Stays null until setBackgroundBitmap gets a non-null bitmap. While it is null, onDraw skips
     * the background layer.
     */
    public Bitmap backgroundBitmap = null;

    /**
     * Picks the drawing branch. Styles 0 to 5 use colored arc drawables, 6 to 8 use circle
     * drawables, and 9 draws ticks plus a triangle pointer.
     */
    public int style = 0;
    /**
     * Set only through setBackgroundBitmap. Drawing code compares it exactly with 2.0 and 2.25,
     * and the style 9 pointer also tests whether it is greater than 2.0.
     */
    public float scale;

    /**
     * Chooses between the colored and the grayed or off look. Touches are gated by isTurnOn, not
     * by this flag.
     */
    public boolean enabled = true;

    public AnalogControllerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        overlayPaint = new Paint();
        tintPaint = new Paint();
        linePaint = new Paint();
        // Gives tick and pointer lines a soft glow with a 10 px blur radius and no offset.
        linePaint.setShadowLayer(10f, 0f, 0f, ColorCompat.getColor(getContext(), R.color.grayAFC3E4));
        // A software layer is used so the shadow layer on lines is rendered; older Android
        // versions draw shadow layers under hardware acceleration only for text.
        setLayerType(View.LAYER_TYPE_SOFTWARE, linePaint);
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates, so at density 2.625 the 8 dp become 21 px.
        this.strokeWidth = (int) (strokeWidth * density);


        // Used only when onDraw draws the background bitmap.
        ringPaint = new Paint();
        ringPaint.setColor(Color.RED);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Returns the default display's width in pixels, not the view's width. Callers compare it with
     * 1000 to choose between two sets of tick and pointer radii.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Changes fields only and requests no redraw, so the new drawables appear at the next draw.
     */
    public final void setStyle(int i) {
        this.style = i;
        switch (i) {
            case 0:
                this.selectedDrawableRes = R.drawable.ic_seek_arc_select_green;
                this.unselectedDrawableRes = R.drawable.ic_seek_arc_unselect_green;
                this.baseDrawableRes = R.drawable.ic_seek_arc_green;
                break;
            case 1:
                this.selectedDrawableRes = R.drawable.ic_seek_arc_select_orange;
                this.unselectedDrawableRes = R.drawable.ic_seek_arc_unselect_orange;
                this.baseDrawableRes = R.drawable.ic_seek_arc_orange;
                break;
            case 2:
                this.selectedDrawableRes = R.drawable.ic_seek_arc_select_blue;
                this.unselectedDrawableRes = R.drawable.ic_seek_arc_unselect_blue;
                this.baseDrawableRes = R.drawable.ic_seek_arc_blue;
                break;
            case 3:
                this.selectedDrawableRes = R.drawable.ic_seek_arc_select_light_purple;
                this.unselectedDrawableRes = R.drawable.ic_seek_arc_unselect_light_purple;
                this.baseDrawableRes = R.drawable.ic_seek_arc_light_purple;
                break;
            case 4:
                this.selectedDrawableRes = R.drawable.ic_seek_arc_select_yellow;
                this.unselectedDrawableRes = R.drawable.ic_seek_arc_unselect_yellow;
                this.baseDrawableRes = R.drawable.ic_seek_arc_yellow;
                break;
            case 5:
                this.selectedDrawableRes = R.drawable.ic_seek_arc_select_dark_violet;
                this.unselectedDrawableRes = R.drawable.ic_seek_arc_unselect_dark_violet;
                this.baseDrawableRes = R.drawable.ic_seek_arc_dark_violet;
                break;
            // Style 6 uses one circle drawable for selected markers, unselected markers and the
            // pointer.
            case 6:
                this.selectedDrawableRes = R.drawable.ic_cricle_black;
                this.unselectedDrawableRes = R.drawable.ic_cricle_black;
                this.baseDrawableRes = R.drawable.ic_cricle_black;
                break;
            // Styles 7 and 8 leave baseDrawableRes as the previous style set it. Style 9 or any
            // value outside 0..8 leaves all three drawable fields unchanged.
            case 7:
                this.selectedDrawableRes = R.drawable.ic_cricle_gray;
                this.unselectedDrawableRes = R.drawable.ic_cricle_gray;
                break;
            case 8:
                this.selectedDrawableRes = R.drawable.ic_cricle_brick_selected;
                this.unselectedDrawableRes = R.drawable.ic_cricle_brick_unselected;
                break;
        }
        this.activeSelectRes = this.selectedDrawableRes;
    }

    /**
     * Draws one selected marker for style 6. It tints selectedDrawableRes by the step's band:
     * steps up to 5, 6 to 8, 9 to 11, 12 to 14, 15 to 17, and 18 to 21 each get their own color
     * resource. While disabled, every step gets the same gray.
     */
    public final void drawTintedThumb(Canvas canvas, int i, float f, float f2) {
        // The drawable is loaded and converted on every call, so onDraw repeats this work once per
        // selected step.
        Drawable b = DrawableCompat.getDrawable(getContext(), this.selectedDrawableRes);
        Bitmap L = bitmapHelper.drawableToBitmap(b);
        if (this.enabled) {
            if (i < 6) {
                this.tintPaint.setColorFilter(new PorterDuffColorFilter(ColorCompat.getColor(getContext(), R.color.green02FD84), PorterDuff.Mode.SRC_IN));
            } else if (i < 9) {
                this.tintPaint.setColorFilter(new PorterDuffColorFilter(ColorCompat.getColor(getContext(), R.color.greenC9FF1B), PorterDuff.Mode.SRC_IN));
            } else if (i < 12) {
                this.tintPaint.setColorFilter(new PorterDuffColorFilter(ColorCompat.getColor(getContext(), R.color.yellowFBD501), PorterDuff.Mode.SRC_IN));
            } else if (i < 15) {
                this.tintPaint.setColorFilter(new PorterDuffColorFilter(ColorCompat.getColor(getContext(), R.color.orangeFD8201), PorterDuff.Mode.SRC_IN));
            } else if (i < 18) {
                this.tintPaint.setColorFilter(new PorterDuffColorFilter(ColorCompat.getColor(getContext(), R.color.orangeFE4A01), PorterDuff.Mode.SRC_IN));
            } else {
                this.tintPaint.setColorFilter(new PorterDuffColorFilter(ColorCompat.getColor(getContext(), R.color.redFE0101), PorterDuff.Mode.SRC_IN));
            }
        } else {
            this.tintPaint.setColorFilter(new PorterDuffColorFilter(ColorCompat.getColor(getContext(), R.color.gray90ABDA), PorterDuff.Mode.SRC_IN));
        }
        // The bitmap is resized to 7 dp square, and its top-left corner is placed 5 dp up and left
        // of the step's point.
        Bitmap O = bitmapHelper.getResizedBitmap(L, DensityUtils.dpToPx(getContext(), 7f), DensityUtils.dpToPx(getContext(), 7f));
        // A null resize result throws NullPointerException here. onDraw catches it as a
        // RuntimeException and logs it, so only this marker is skipped.
        Objects.requireNonNull(O);
        canvas.drawBitmap(O, f - DensityUtils.dpToPx(getContext(), 5f), f2 - DensityUtils.dpToPx(getContext(), 5f), this.tintPaint);
    }

    /**
     * Draws one selected marker for style 8. The bitmap is untinted while enabled; while disabled,
     * a gray filter recolors it.
     */
    public final void drawThumb(Canvas canvas, float f, float f2) {
        // This local shadows the field but refers to the same helper object.
        BitmapScaler bitmapHelper = this.bitmapHelper;
        Context context = getContext();
        Bitmap L = this.bitmapHelper.drawableToBitmap(DrawableCompat.getDrawable(context, this.selectedDrawableRes));
        if (this.enabled) {
            this.tintPaint.setColorFilter(null);
        } else {
            this.tintPaint.setColorFilter(new PorterDuffColorFilter(ColorCompat.getColor(getContext(), R.color.gray6E767E), PorterDuff.Mode.SRC_IN));
        }
        // Only a scale of exactly 2.0 gives the larger 10 dp marker; any other value draws 7 dp.
        if (this.scale == 2.0f) {
            Bitmap O = bitmapHelper.getResizedBitmap(L, DensityUtils.dpToPx(context, 10f), DensityUtils.dpToPx(getContext(), 10f));
            Objects.requireNonNull(O);
            canvas.drawBitmap(O, f - DensityUtils.dpToPx(getContext(), 5f), f2 - DensityUtils.dpToPx(getContext(), 5f), this.tintPaint);
            return;
        }
        Bitmap O = bitmapHelper.getResizedBitmap(L, DensityUtils.dpToPx(context, 7f), DensityUtils.dpToPx(getContext(), 7f));
        Objects.requireNonNull(O);
        canvas.drawBitmap(O, f - DensityUtils.dpToPx(getContext(), 5f), f2 - DensityUtils.dpToPx(getContext(), 5f), this.tintPaint);
    }

    /**
     * Draws the pointer at the current progress. i is onDraw's marker radius, and the base point
     * lies at half of it. For example, progress 12 gives f = 0.5 and an angle of π, so sin is 0
     * and cos is -1, and the point is (centerX, centerY - i/2), straight above the center.
     */
    public final void drawPointer(Canvas canvas, int i) {
        float f = this.progress / 24.0f;
        float f2 = this.centerX + ((float) (i * 0.5f * Math.sin((1.0d - f) * 6.283185307179586d)));
        float cos = this.centerY + ((float) (i * 0.5f * Math.cos((1.0d - f) * 6.283185307179586d)));
        // Loaded before the switch for every style; only the branches for styles 0 to 6 draw it.
        Bitmap bitmap = this.bitmapHelper.drawableToBitmap(DrawableCompat.getDrawable(getContext(), this.baseDrawableRes));
        try {
            switch (this.style) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    // Draws a 20 dp bitmap whose top-left corner sits 20 dp left of and 10 dp
                    // above the pointer point.
                    Bitmap arcBitmap = bitmapHelper.getResizedBitmap(bitmap, DensityUtils.dpToPx(getContext(), 20f), DensityUtils.dpToPx(getContext(), 20f));
                    Objects.requireNonNull(arcBitmap);
                    canvas.drawBitmap(arcBitmap, f2 - DensityUtils.dpToPx(getContext(), 20f), cos - DensityUtils.dpToPx(getContext(), 10f), this.overlayPaint);
                    return;
                case 6:
                    // Tints the circle drawable with a fixed color resource and draws it at 5 dp.
                    this.overlayPaint.setColorFilter(new PorterDuffColorFilter(ColorCompat.getColor(getContext(), R.color.yellowFFF503), PorterDuff.Mode.SRC_IN));
                    Bitmap dotBitmap = bitmapHelper.getResizedBitmap(bitmap, DensityUtils.dpToPx(getContext(), 5f), DensityUtils.dpToPx(getContext(), 5f));
                    Objects.requireNonNull(dotBitmap);
                    canvas.drawBitmap(dotBitmap, f2 - DensityUtils.dpToPx(getContext(), 5f), cos - DensityUtils.dpToPx(getContext(), 5f), this.overlayPaint);
                    return;
                case 7:
                    this.linePaint.setColor(ColorCompat.getColor(getContext(), R.color.purpleAE04DF));
                    this.linePaint.setStrokeWidth(7f);
                    // Style 7 draws a line from 0.4i/1.5 ≈ 0.267i to 0.6i/1.5 = 0.4i along the
                    // progress direction. With i = 160 px, that is about 42.7 px to 64 px from the
                    // center.
                    canvas.drawLine(this.centerX + (((float) (Math.sin((1.0d - f) * 6.283185307179586d) * (i * 0.4f))) / 1.5f), this.centerY + (((float) ((i * 0.4f) * Math.cos((1.0d - f) * 6.283185307179586d))) / 1.5f), this.centerX + (((float) ((i * 0.6f) * Math.sin((1.0d - f) * 6.283185307179586d))) / 1.5f), this.centerY + (((float) ((i * 0.6f) * Math.cos((1.0d - f) * 6.283185307179586d))) / 1.5f), this.linePaint);
                    return;
                case 8:
                    int[] iArr = {ColorCompat.getColor(getContext(), R.color.green8DFD6E), ColorCompat.getColor(getContext(), R.color.green1CB062), ColorCompat.getColor(getContext(), R.color.green072C19)};
                    // The gradient runs down the view's full height and mirrors beyond it, so a
                    // line's color depends on its screen y position, not on its length.
                    this.linePaint.setShader(new LinearGradient(0f, 0f, 0f, getHeight(), iArr, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.MIRROR));
                    this.linePaint.setStrokeWidth(7f);
                    // Style 8 draws a line from 0.4i/0.6 ≈ 0.667i to 0.5i/0.6 ≈ 0.833i. With i =
                    // 160 px, that is about 106.7 px to 133.3 px.
                    canvas.drawLine(this.centerX + (((float) ((i * 0.4f) * Math.sin((1.0d - f) * 6.283185307179586d))) / 0.6f), this.centerY + (((float) ((i * 0.4f) * Math.cos((1.0d - f) * 6.283185307179586d))) / 0.6f), this.centerX + (((float) (i * 0.5f * Math.sin((1.0d - f) * 6.283185307179586d))) / 0.6f), this.centerY + (((float) (i * 0.5f * Math.cos((1.0d - f) * 6.283185307179586d))) / 0.6f), this.linePaint);
                    return;
                case 9:
                    // The style 9 tip radius is 0.7i when scale is exactly 2.25, 0.6i for any
                    // other scale above 2.0, and otherwise 0.96i on displays wider than 1000 px or
                    // 0.86i on narrower ones.
                    if (this.scale == 2.25f) {
                        f2 = this.centerX + ((float) (i * 0.7f * Math.sin((1.0d - f) * 6.283185307179586d)));
                        // f changes here from the step fraction to the tip's y coordinate. Each
                        // line reads the old fraction on its right side before the assignment.
                        f = this.centerY + ((float) (i * 0.7f * Math.cos((1.0d - f) * 6.283185307179586d)));
                    } else {
                        float f3 = this.scale;
                        if (f3 > 2.0f) {
                            f2 = this.centerX + ((float) (i * 0.6f * Math.sin((1.0d - f) * 6.283185307179586d)));
                            f = this.centerY + ((float) (i * 0.6f * Math.cos((1.0d - f) * 6.283185307179586d)));
                        } else if (getScreenWidth() > 1000) {
                            f2 = this.centerX + ((float) (i * 0.96000004f * Math.sin((1.0d - f) * 6.283185307179586d)));
                            f = this.centerY + ((float) (i * 0.96000004f * Math.cos((1.0d - f) * 6.283185307179586d)));
                        } else {
                            f2 = this.centerX + ((float) (i * 0.86f * Math.sin((1.0d - f) * 6.283185307179586d)));
                            f = this.centerY + ((float) (i * 0.86f * Math.cos((1.0d - f) * 6.283185307179586d)));
                        }
                    }
                    // Corner offsets are multiples of this 5 dp unit; at density 3.0 it is 15 px.
                    float c = DensityUtils.dpToPx(getContext(), 5f);
                    Path path = new Path();
                    // The tip of the triangle, truncated to whole pixels.
                    Point point = new Point((int) f2, (int) f);
                    Point point2 = new Point();
                    Point point3 = new Point();
                    // Triangle corners depend on the current step so the tip follows the dial
                    switch ((int) this.progress) {
                        // At step 3 the corners are 2c to the right of the tip and 2c above it;
                        // with c = 15 px, that is (tip.x + 30, tip.y) and (tip.x, tip.y - 30). For
                        // a step outside 3..21, no case matches and both corners stay at the
                        // origin (0, 0).
                        case 3:
                            point2 = new Point((int) (f2 + 2.0f * c), (int) (f + c * 0.0f));
                            point3 = new Point((int) (f2 + c * 0.0f), (int) (f - 2.0f * c));
                            break;
                        case 4:
                            point2 = new Point((int) (f2 + 1.75d * c), (int) (f + c * 0.4d));
                            point3 = new Point((int) (f2 + c * 0.4d), (int) (f - 1.75d * c));
                            break;
                        case 5:
                            point2 = new Point((int) (f2 + 1.5d * c), (int) (f + c * 0.8d));
                            point3 = new Point((int) (f2 + c * 0.8d), (int) (f - 1.5d * c));
                            break;
                        case 6:
                            point2 = new Point((int) (1.5d * c + f2), (int) (f + c * 1.25d));
                            point3 = new Point((int) (f2 + c * 1.25d), (int) (f - c * 1.25d));
                            break;
                        case 7:
                            point2 = new Point((int) (1.5d * c + f2), (int) (f - 0.75d * c));
                            point3 = new Point((int) (f2 + 0.75d * c), (int) (c * 1.75d + f));
                            break;
                        case 8:
                            point2 = new Point((int) (1.75d * c + f2), (int) (f - 0.75d * c));
                            point3 = new Point((int) (c * 0.25d + f2), (int) (c * 2.0f + f));
                            break;
                        case 9:
                            point2 = new Point((int) (2.0f * c + f2), (int) (0.0f * c + f));
                            point3 = new Point((int) (f2 - 0.25d * c), (int) (c * 2.25d + f));
                            break;
                        case 10:
                            point2 = new Point((int) (f2 + 2.0f * c), (int) (0.75d * c + f));
                            point3 = new Point((int) (f2 - c * 0.5d), (int) (f + 2.0f * c));
                            break;
                        case 11:
                            point2 = new Point((int) (f2 + c * 1.75d), (int) (f + c * 1.0f));
                            point3 = new Point((int) (f2 - c * 1.0f), (int) (f + c * 1.75d));
                            break;
                        case 12:
                            point2 = new Point((int) (f2 + 1.5d * c), (int) (c * 1.25d + f));
                            point3 = new Point((int) (f2 - 1.5d * c), (int) (c * 1.25d + f));
                            break;
                        case 13:
                            point2 = new Point((int) (f2 + 1.0f * c), (int) (f + c * 1.5d));
                            point3 = new Point((int) (f2 - c * 1.5d), (int) (f + 1.0f * c));
                            break;
                        case 14:
                            point2 = new Point((int) (f2 + 0.25d * c), (int) (f + c * 1.75d));
                            point3 = new Point((int) (f2 - c * 1.75d), (int) (f + 0.25d * c));
                            break;
                        case 15:
                            point2 = new Point((int) (f2 - 0.25d * c), (int) (f + c * 1.5d));
                            point3 = new Point((int) (f2 - c * 1.5d), (int) (f - 0.25d * c));
                            break;
                        case 16:
                            point2 = new Point((int) (f2 - 0.75d * c), (int) (1.5d * c + f));
                            point3 = new Point((int) (f2 - 1.75d * c), (int) (f - c * 0.5d));
                            break;
                        case 17:
                            point2 = new Point((int) (f2 - 0.75d * c), (int) (1.75d * c + f));
                            point3 = new Point((int) (f2 - 1.5d * c), (int) (f - c * 1.25d));
                            break;
                        case 18:
                            // Step 18 points right, so both corners sit 1.25c to the left, one
                            // below and one above, which makes the triangle symmetric about the
                            // horizontal.
                            double f4 = c * 1.25d;
                            point2 = new Point((int) (f2 - f4), (int) (f + f4));
                            point3 = new Point((int) (f2 - f4), (int) (f - f4));
                            break;
                        case 19:
                            point2 = new Point((int) (f2 - 1.0f * c), (int) (f - c * 1.75d));
                            point3 = new Point((int) (f2 - c * 1.75d), (int) (f + 1.0f * c));
                            break;
                        case 20:
                            point2 = new Point((int) (f2 - 0.75d * c), (int) (f - 1.75d * c));
                            point3 = new Point((int) (f2 - c * 2.0f), (int) (c * 0.5d + f));
                            break;
                        case 21:
                            point2 = new Point((int) (f2 - 0.0f * c), (int) (f - c * 2.0f));
                            point3 = new Point((int) (f2 - c * 2.0f), (int) (f + 0.0f * c));
                            break;
                    }
                    // The path is a single closed triangle, so the even-odd rule fills its whole
                    // inside.
                    path.setFillType(Path.FillType.EVEN_ODD);
                    path.moveTo(point.x, point.y);
                    path.lineTo(point2.x, point2.y);
                    path.lineTo(point3.x, point3.y);
                    path.lineTo(point.x, point.y);
                    path.close();
                    // The fill color is set on overlayPaint for each triangle draw.
                    this.overlayPaint.setColor(ColorCompat.getColor(getContext(), R.color.purpleFD11E1));
                    canvas.drawPath(path, this.overlayPaint);
                    return;
                default:
                    return;
            }
        } catch (RuntimeException e) {
            Log.e("Error", "getResizedBitmap failed: " + e.getMessage());
        }
    }

    /**
     * Draws one selected tick for style 9. The base radius here is 0.85 of the half size, against
     * 0.80 in onDraw, so selected ticks reach slightly farther out than unselected ones. Colors
     * change every two steps. Since onDraw passes steps from 3 upward, the first band never
     * applies, step 3 takes the i < 4 color, and steps 16 to 21 share the last color.
     */
    public final void drawTickLine(Canvas canvas, int i, float f) {
        int i2 = (int) (Math.min(this.centerX, this.centerY) * 0.85f);
        if (this.enabled) {
            if (i < 2) {
                this.linePaint.setColor(ColorCompat.getColor(getContext(), R.color.blue03D1FF));
            } else if (i < 4) {
                this.linePaint.setColor(ColorCompat.getColor(getContext(), R.color.blue025DFB));
            } else if (i < 6) {
                this.linePaint.setColor(ColorCompat.getColor(getContext(), R.color.blue0130F9));
            } else if (i < 8) {
                this.linePaint.setColor(ColorCompat.getColor(getContext(), R.color.purple8906F9));
            } else if (i < 10) {
                this.linePaint.setColor(ColorCompat.getColor(getContext(), R.color.purpleB404FA));
            } else if (i < 12) {
                this.linePaint.setColor(ColorCompat.getColor(getContext(), R.color.purpleFD11E1));
            } else if (i < 14) {
                this.linePaint.setColor(ColorCompat.getColor(getContext(), R.color.orangeFC5D6E));
            } else if (i < 16) {
                this.linePaint.setColor(ColorCompat.getColor(getContext(), R.color.yellowFC892B));
            } else {
                this.linePaint.setColor(ColorCompat.getColor(getContext(), R.color.yellowFCA601));
            }
        } else {
            this.linePaint.setColor(ColorCompat.getColor(getContext(), R.color.black181817));
        }
        // The stroke is 7 raw pixels, not scaled by density.
        this.linePaint.setStrokeWidth(7f);
        // Dividing by 0.5 doubles each factor. The tick spans 0.96 to 1.12 of i2 when scale is
        // exactly 2.25, 0.8 to 1.0 on displays 1000 px wide or less, and 0.96 to 1.16 otherwise.
        // For a 400 px square view on a narrow display, i2 is 170 and the tick runs from 136 px to
        // 170 px.
        if (this.scale == 2.25f) {
            float f5 = this.centerX;
            float f6 = i2 * 0.48000002f;
            canvas.drawLine(f5 + (((float) (f6 * Math.sin((1.0d - f) * 6.283185307179586d))) / 0.5f), this.centerY + (((float) (f6 * Math.cos((1.0d - f) * 6.283185307179586d))) / 0.5f), this.centerX + (((float) ((i2 * 0.56f) * Math.sin((1.0d - f) * 6.283185307179586d))) / 0.5f), this.centerY + (((float) ((i2 * 0.56f) * Math.cos((1.0d - f) * 6.283185307179586d))) / 0.5f), this.linePaint);
        } else if (getScreenWidth() <= 1000) {
            float f7 = this.centerX;
            float f8 = i2 * 0.4f;
            canvas.drawLine(f7 + (((float) (f8 * Math.sin((1.0d - f) * 6.283185307179586d))) / 0.5f), this.centerY + (((float) (f8 * Math.cos((1.0d - f) * 6.283185307179586d))) / 0.5f), this.centerX + (((float) ((i2 * 0.5f) * Math.sin((1.0d - f) * 6.283185307179586d))) / 0.5f), this.centerY + (((float) ((i2 * 0.5f) * Math.cos((1.0d - f) * 6.283185307179586d))) / 0.5f), this.linePaint);
        } else {
            float f9 = this.centerX;
            float f10 = i2 * 0.48000002f;
            canvas.drawLine(f9 + (((float) (f10 * Math.sin((1.0d - f) * 6.283185307179586d))) / 0.5f), this.centerY + (((float) (f10 * Math.cos((1.0d - f) * 6.283185307179586d))) / 0.5f), this.centerX + (((float) ((i2 * 0.58000004f) * Math.sin((1.0d - f) * 6.283185307179586d))) / 0.5f), this.centerY + (((float) ((i2 * 0.58000004f) * Math.cos((1.0d - f) * 6.283185307179586d))) / 0.5f), this.linePaint);
        }
    }

    /**
     * Draws one selected marker for style 7. The first band requires a step above 3 and below 6,
     * so step 3 falls through to the i < 9 color together with steps 6 to 8. Steps 4 and 5 get the
     * first color, and 18 to 21 the last.
     */
    public final void drawTintedDot(Canvas canvas, int i, float f, float f2) {
        Drawable b = DrawableCompat.getDrawable(getContext(), this.selectedDrawableRes);
        Bitmap L = bitmapHelper.drawableToBitmap(b);
        if (this.enabled) {
            if (i < 6 && i > 3) {
                this.tintPaint.setColorFilter(new PorterDuffColorFilter(ColorCompat.getColor(getContext(), R.color.green48E6CC), PorterDuff.Mode.SRC_IN));
            } else if (i < 9) {
                this.tintPaint.setColorFilter(new PorterDuffColorFilter(ColorCompat.getColor(getContext(), R.color.green1CB0D8), PorterDuff.Mode.SRC_IN));
            } else if (i < 12) {
                this.tintPaint.setColorFilter(new PorterDuffColorFilter(ColorCompat.getColor(getContext(), R.color.blue10A1DB), PorterDuff.Mode.SRC_IN));
            } else if (i < 15) {
                this.tintPaint.setColorFilter(new PorterDuffColorFilter(ColorCompat.getColor(getContext(), R.color.purple554BDF), PorterDuff.Mode.SRC_IN));
            } else if (i < 18) {
                this.tintPaint.setColorFilter(new PorterDuffColorFilter(ColorCompat.getColor(getContext(), R.color.purple8227DF), PorterDuff.Mode.SRC_IN));
            } else {
                this.tintPaint.setColorFilter(new PorterDuffColorFilter(ColorCompat.getColor(getContext(), R.color.purpleB201DF), PorterDuff.Mode.SRC_IN));
            }
        } else {
            this.tintPaint.setColorFilter(new PorterDuffColorFilter(ColorCompat.getColor(getContext(), R.color.gray90ABDA), PorterDuff.Mode.SRC_IN));
        }
        // Same size and offset as the other markers: 7 dp, with the top-left corner placed 5 dp up
        // and left of the point.
        Bitmap O = bitmapHelper.getResizedBitmap(L, DensityUtils.dpToPx(getContext(), 7f), DensityUtils.dpToPx(getContext(), 7f));
        Objects.requireNonNull(O);
        canvas.drawBitmap(O, f - DensityUtils.dpToPx(getContext(), 5f), f2 - DensityUtils.dpToPx(getContext(), 5f), this.tintPaint);
    }


    /**
     * Stores the bitmap and scale that onDraw reads, then schedules a redraw.
     */
    public final void setBackgroundBitmap(Bitmap bitmap, Float scale) {
        try {
            // A null bitmap returns early, leaving both the old bitmap and the old scale in place.
            if (bitmap == null) return;
            this.backgroundBitmap = bitmap;
            // Unboxing a null scale throws NullPointerException after the bitmap is already
            // stored. The catch prints it, and no redraw is posted.
            this.scale = scale;
            // postInvalidate may be called from any thread, unlike invalidate.
            postInvalidate();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the raw step from 3 to 21, not the value minus 2 that the listener receives.
     */
    public float getCurrentProgress() {
        return this.progress;
    }

    /** The equalizer's power: while it is off the knob takes no touches. */
    public boolean isTurnOn = true;
    /** The position last set, which turning the power on shows again. */
    public float savedProgress = 3;


    @Override
    public final void onDraw(Canvas canvas) {
        if (canvas != null) {
            this.centerX = getWidth() / 2.0f;
            this.centerY = getHeight() / 2.0f;
            // The radius uses centerX and centerY from this draw's view size.
            int i = (int) (Math.min(this.centerX, this.centerY) * 0.80f);
            // The float is truncated when the loop starts, so the step equal to progress is drawn
            // in both loops, with the selected version on top.
            float max = Math.max(3.0f, this.progress);
            float min = Math.min(this.progress, 21.0f);
            // The bound 22 is exclusive, so unselected markers stop at step 21.
            for (int i2 = (int) max; i2 < 22; i2++) {
                float f = i2 / 24.0f;
                float f2 = this.centerX;
                float f3 = i;
                float sin = f2 + ((float) (f3 * Math.sin((1.0d - f) * 6.283185307179586d)));
                float cos = this.centerY + ((float) (f3 * Math.cos((1.0d - f) * 6.283185307179586d)));
                // Style 9 draws the unselected steps as faint ticks using the 0.80 radius i. For i
                // = 160 on a narrow display, a tick runs from 128 px to 160 px.
                if (this.style == 9) {
                    this.linePaint.setColor(ColorCompat.getColor(getContext(), R.color.white20));
                    this.linePaint.setStrokeWidth(7.0f);
                    if (this.scale == 2.25f) {
                        float f4 = this.centerX;
                        float f6 = i * 0.48000002f;
                        canvas.drawLine(f4 + (((float) (f6 * Math.sin((1.0d - f) * 6.283185307179586d))) / 0.5f), this.centerY + (((float) (f6 * Math.cos((1.0d - f) * 6.283185307179586d))) / 0.5f), this.centerX + (((float) ((i * 0.56f) * Math.sin((1.0d - f) * 6.283185307179586d))) / 0.5f), this.centerY + (((float) ((i * 0.56f) * Math.cos((1.0d - f) * 6.283185307179586d))) / 0.5f), this.linePaint);
                    } else if (getScreenWidth() > 1000) {
                        float f7 = this.centerX;
                        float f9 = i * 0.48000002f;
                        canvas.drawLine(f7 + (((float) (f9 * Math.sin((1.0d - f) * 6.283185307179586d))) / 0.5f), this.centerY + (((float) (f9 * Math.cos((1.0d - f) * 6.283185307179586d))) / 0.5f), this.centerX + (((float) ((i * 0.58000004f) * Math.sin((1.0d - f) * 6.283185307179586d))) / 0.5f), this.centerY + (((float) ((i * 0.58000004f) * Math.cos((1.0d - f) * 6.283185307179586d))) / 0.5f), this.linePaint);
                    } else {
                        float f10 = this.centerX;
                        float f12 = i * 0.4f;
                        canvas.drawLine(f10 + (((float) (f12 * Math.sin((1.0d - f) * 6.283185307179586d))) / 0.5f), this.centerY + (((float) (f12 * Math.cos((1.0d - f) * 6.283185307179586d))) / 0.5f), this.centerX + (((float) ((i * 0.5f) * Math.sin((1.0d - f) * 6.283185307179586d))) / 0.5f), this.centerY + (((float) ((i * 0.5f) * Math.cos((1.0d - f) * 6.283185307179586d))) / 0.5f), this.linePaint);
                    }
                } else {
                    // Clearing the filter shows unselected markers in their drawable's own colors,
                    // even while disabled.
                    this.tintPaint.setColorFilter(null);
                    Bitmap L = this.bitmapHelper.drawableToBitmap(DrawableCompat.getDrawable(getContext(), this.unselectedDrawableRes));
                    try {
                        // Only a scale of exactly 2.0 gives 10 dp unselected markers; otherwise
                        // they are 7 dp.
                        if (this.scale == 2.0f) {
                            BitmapScaler bitmapScaler = this.bitmapHelper;
                            Bitmap O = bitmapScaler.getResizedBitmap(L, DensityUtils.dpToPx(getContext(), 10f), DensityUtils.dpToPx(getContext(), 10f));
                            Objects.requireNonNull(O);
                            canvas.drawBitmap(O, sin - DensityUtils.dpToPx(getContext(), 5f), cos - DensityUtils.dpToPx(getContext(), 5f), this.tintPaint);
                        } else {
                            BitmapScaler bitmapScaler2 = this.bitmapHelper;
                            Bitmap O2 = bitmapScaler2.getResizedBitmap(L, DensityUtils.dpToPx(getContext(), 7f), DensityUtils.dpToPx(getContext(), 7f));
                            Objects.requireNonNull(O2);
                            canvas.drawBitmap(O2, sin - DensityUtils.dpToPx(getContext(), 5f), cos - DensityUtils.dpToPx(getContext(), 5f), this.tintPaint);
                        }
                    } catch (RuntimeException e) {
                        Log.e("Error", "getResizedBitmap failed: " + e.getMessage());
                    }
                }
            }
            // Drawn after the unselected layer, so the bitmap covers any unselected markers inside
            // its rectangle.
            if (this.backgroundBitmap != null) {
                Bitmap bitmap = this.backgroundBitmap;
                bitmap.getWidth();

                RectF dstRectF = new RectF();
                Bitmap bitmap2 = this.backgroundBitmap;

                int height = getHeight();
                int width = getWidth();

                // The view's height and width, a parsed color, an amount of 30 and an offset of 0
                // are passed to decorateBitmap, which is called again on every draw.
                int color = Color.parseColor("#1A686868");
                int blurAmount = 30;

                float centerX = 0f;

                Bitmap blurredBitmap = BitmapScaler.decorateBitmap(bitmap2, height, width, color, blurAmount, centerX);


                dstRectF.set(0, 0, getWidth(), getHeight());
                // This second set replaces the full-view rectangle, insetting the destination by
                // the size_20 dimension on every side. A null source rectangle scales the whole
                // bitmap into it.
                dstRectF.set(getResources().getDimension(R.dimen.size_20),
                        getResources().getDimension(R.dimen.size_20),
                        getWidth() - getResources().getDimension(R.dimen.size_20),
                        getHeight() - getResources().getDimension(R.dimen.size_20));

                canvas.drawBitmap(
                        blurredBitmap,
                        null,
                        dstRectF,
                        this.ringPaint
                );
            }

            // Selected steps run from 3 through the truncated progress, capped at 21. A progress
            // below 3, which only setProgress can set, draws no selected markers.
            for (int i3 = 3; i3 <= min; i3++) {
                float f13 = i3 / 24.0f;
                float f14 = this.centerX;
                float f15 = i;
                float sin2 = f14 + ((float) (f15 * Math.sin((1.0d - f13) * 6.283185307179586d)));
                float cos2 = this.centerY + ((float) (f15 * Math.cos((1.0d - f13) * 6.283185307179586d)));
                try {
                    // Styles 6 to 9 hand each step to a helper, and every other style draws
                    // selectedDrawableRes directly.
                    int i4 = this.style;
                    if (i4 == 6) {
                        drawTintedThumb(canvas, i3, sin2, cos2);
                    } else if (i4 == 7) {
                        drawTintedDot(canvas, i3, sin2, cos2);
                    } else if (i4 == 8) {
                        drawThumb(canvas, sin2, cos2);
                    } else if (i4 == 9) {
                        drawTickLine(canvas, i3, f13);
                    } else {
                        if (this.enabled) {
                            BitmapScaler bitmapScaler3 = this.bitmapHelper;
                            Bitmap L2 = bitmapScaler3.drawableToBitmap(DrawableCompat.getDrawable(getContext(), this.selectedDrawableRes));
                            BitmapScaler bitmapScaler4 = this.bitmapHelper;
                            Bitmap O3 = bitmapScaler4.getResizedBitmap(L2, DensityUtils.dpToPx(getContext(), 7f), DensityUtils.dpToPx(getContext(), 7f));
                            Objects.requireNonNull(O3);
                            canvas.drawBitmap(O3, sin2 - DensityUtils.dpToPx(getContext(), 5f), cos2 - DensityUtils.dpToPx(getContext(), 5f), this.tintPaint);
                        } else {
                            BitmapScaler bitmapScaler5 = this.bitmapHelper;
                            // While disabled, the fixed off drawable replaces the style's selected
                            // drawable.
                            Bitmap L3 = bitmapScaler5.drawableToBitmap(DrawableCompat.getDrawable(getContext(), R.drawable.ic_seek_arc_off));
                            BitmapScaler bitmapScaler6 = this.bitmapHelper;
                            Bitmap O4 = bitmapScaler6.getResizedBitmap(L3, DensityUtils.dpToPx(getContext(), 7f), DensityUtils.dpToPx(getContext(), 7f));
                            Objects.requireNonNull(O4);
                            canvas.drawBitmap(O4, sin2 - DensityUtils.dpToPx(getContext(), 5f), cos2 - DensityUtils.dpToPx(getContext(), 5f), this.tintPaint);
                        }
                    }
                } catch (RuntimeException e2) {
                    Log.e("Error", "getResizedBitmap failed: " + e2.getMessage());
                }
            }
            // Drawn last, so the pointer sits above every marker and the background bitmap.
            drawPointer(canvas, i);
        }
    }


    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false from a down event declines the gesture, so no later events of it reach
        // this view.
        if (!isTurnOn) return false;
        // Reports the progress held before this event, offset by 2, so steps 3 and 21 are sent as
        // 1 and 19. Up and cancel events also trigger it. The listener must be set before any
        // touch arrives.
        this.progressListener.onProgressChanged((int) (this.progress - 2.0f));
        int action = motionEvent.getAction();
        // 0 is ACTION_DOWN and 2 is ACTION_MOVE. Any other action only notifies the listener.
        if (action != 0) {
            if (action == 2) {
                float x = motionEvent.getX() - this.centerX;
                float y = motionEvent.getY() - this.centerY;
                // Touch angle mapped to one of 24 sectors of 15 degrees each
                float angle = ((float) ((Math.atan2(y, x) * 180.0d) / 3.141592653589793d)) - 90.0f;
                float floor = (float) Math.floor((angle < 0.0f ? angle + 360.0f : angle) / 15.0f);
                float f = this.lastSector;
                // Crossing the bottom from sector 23 to sector 0 counts as one step forward,
                // capped at 21.
                if (floor == 0.0f && f == 23.0f) {
                    float f2 = this.progress;
                    this.progress = f2 + 1.0f;
                    if (this.progress > 21.0f) {
                        this.progress = 21.0f;
                    }
                    this.lastSector = floor;
                } else {
                    // Crossing back from sector 0 to sector 23 counts as one step back, floored at
                    // 3.
                    if (floor == 23.0f && f == 0.0f) {
                        float f3 = this.progress;
                        this.progress = f3 - 1.0f;
                        if (this.progress < 3.0f) {
                            this.progress = 3.0f;
                        }
                        this.lastSector = floor;
                    } else {
                        float f4 = this.progress;
                        // Progress moves by the number of sectors passed since the last event,
                        // taken the short way round the dial, before clamping to 3 to 21.
                        float diff = floor - this.lastSector;
                        // For example, lastSector 22 and floor 1 give a diff of -21, which becomes
                        // +3, so progress rises by three steps.
                        if (diff > 12.0f) {
                            diff -= 24.0f;
                        } else if (diff < -12.0f) {
                            diff += 24.0f;
                        }
                        this.progress = diff + f4;
                        if (this.progress > 21.0f) {
                            this.progress = 21.0f;
                        }
                        if (this.progress < 3.0f) {
                            this.progress = 3.0f;
                        }
                        this.lastSector = floor;
                        // Only this branch requests a redraw.
                        invalidate();
                    }
                }
            }
        } else {
            // A down event records the starting sector but leaves progress unchanged.
            float x2 = motionEvent.getX() - this.centerX;
            float y2 = motionEvent.getY() - this.centerY;
            float f5 = (float) ((Math.atan2(y2, x2) * 180.0d) / 3.141592653589793d);
            this.lastSector = f5;
            this.lastSector = f5 - 90.0f;
            float f6 = this.lastSector;
            // Shifting negative angles by 360 keeps the value in 0..360, so the division below
            // yields a sector from 0 to 23.
            if (f6 < 0.0f) {
                this.lastSector = f6 + 360.0f;
            }
            this.lastSector = (float) Math.floor(this.lastSector / 15.0f);
        }
        return true;
    }

    /**
     * Must be called before the first touch, since onTouchEvent calls the listener without a null
     * check.
     */
    public void setOnProgressChangedListener(ViewState viewState) {
        this.progressListener = viewState;
    }

    /**
     * Sets both progress and savedProgress without clamping or notifying the listener. invalidate
     * must run on the UI thread. A value outside 3 to 21 draws no selected markers below 3, and in
     * style 9 it puts the triangle's two corners at the origin.
     */
    public void setProgress(int i) {
        this.progress = i;
        this.savedProgress = i;
        invalidate();
    }

}
