/*
 * Draws and handles a vertical equalizer slider: a ladder of tick marks, a track, a fill that
 * rises from the track bottom to the thumb, and a thumb bitmap, each picked by an integer style.
 * onSizeChanged lays out the center, track and thumb rectangles that both onDraw and onTouchEvent
 * read, so nothing that depends on the track is drawn before the first layout. A drag moves
 * thumbRect, and the progress getter turns that position into a 0–100 value. That value is stored
 * in currentProgress and sent to the listener, and onDraw then places the thumb again from
 * currentProgress. applyStyle picks colors and drawables and saves them, so setThumbActive can
 * swap to an off look and back; one shared Paint is reconfigured before every draw step.
 */
package com.elmeza.volume.booter.equalizer.ui.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.elmeza.volume.booter.equalizer.R
import net.zallario.BitmapScaler
import drawing.drawableToBitmap
import billing.DensityUtils
import audio.equalizer.SeekBarChangeListener

/**
 * Only a constructor taking a non-null AttributeSet exists, so creating the view in code requires
 * passing attributes.
 */
class EqualizerSeekbarView(context: Context, attrs: AttributeSet) : View(context, attrs) {


    companion object {
        /**
         * Equals the starting value of style, which selects the green gradient fill branch in
         * onDraw.
         */
        const val DEFAULT_MODE = 0
    }

    /**
     * Null until onSizeChanged runs; while null, onDraw skips the track and fill, the progress
     * getter yields 0, and touch input is not clamped.
     */
    private var trackRect: RectF? = null
    /**
     * Rebuilt from trackRect and the thumb top in every onDraw, so it holds nothing between frames
     * that matters.
     */
    private var fillRect: RectF? = null
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    /**
     * Set only through applyStyle; onDraw and setThumbActive branch on it.
     */
    private var style: Int = 0
    private var changeListener: SeekBarChangeListener? = null
    /**
     * Only its top is used for position; onDraw and drag input move it vertically with offsetTo,
     * which keeps its size.
     */
    private val thumbRect: RectF = RectF()
    private val center: PointF = PointF()
    /**
     * One Paint serves every draw call, so each step sets its own shader or color before drawing.
     */
    private val paint: Paint = Paint()

    /**
     * Resizes the thumb, track and fill bitmaps before they are drawn.
     */
    private val bitmapScaler = BitmapScaler(16)

    /**
     * Thumb size factor: 1 at rest, animated toward 1.3 on touch down and back to 1 on release or
     * cancel; the thumb helpers multiply their dp sizes and offsets by it.
     */
    private var scale: Float = 1f

    private var activeColor = "#93FE6D" // Default color
    private var active = true // Default active state
    private var thumbResId: Int = R.drawable.ic_thumb_seekbar_green // Default thumb image

    /**
     * Copies of the active look taken at the end of applyStyle, so setThumbActive(true) can
     * restore them after the off state overwrote activeColor and thumbResId.
     */
    private var savedColor = "#93FE6D"
    private var savedThumbResId: Int = R.drawable.ic_thumb_seekbar_green

    /**
     * Used as the off thumb drawable by setThumbActive(false); several styles set it to the same
     * drawable as the thumb.
     */
    private var trackResId: Int = R.drawable.thumb_seekbar_off

    /**
     * Gap of 16 dp above and below the track; tick, track and thumb positions are all measured
     * from it.
     */
    private var topMargin = 0f

    private var thumbHeight = 0f

    private var trackWidth = 0f

    init {
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = Color.parseColor(activeColor)
        paint.style = Paint.Style.FILL_AND_STROKE

        topMargin = DensityUtils.dpToPx(context, 16f)

        thumbHeight = DensityUtils.dpToPx(context, 24f)

        trackWidth = DensityUtils.dpToPx(context, 7f)
    }

    /**
     * Resets the color, thumb and track to base values first, so nothing leaks from an earlier
     * style; switching from 10 to 1, for example, restores the base trackResId. Styles 6 to 10
     * leave activeColor at the base value, which onDraw uses for the fill only in its fallback
     * branch. Nothing is redrawn here.
     */
    fun applyStyle(styleValue: Int) {
        // Set default style to green
        activeColor = "#4BE876"
        this.thumbResId = R.drawable.ic_thumb_seekbar_green
        this.trackResId = R.drawable.thumb_seekbar_off

        // Apply the selected style
        when (styleValue) {
            1 -> {
                activeColor = "#FA5A00"
                this.thumbResId = R.drawable.ic_thumb_seekbar_orange
            }

            2 -> {
                activeColor = "#00E0FF"
                this.thumbResId = R.drawable.ic_thumb_seekbar_blue
            }

            3 -> {
                activeColor = "#8960FF"
                this.thumbResId = R.drawable.ic_thumb_seekbar_light_purple
            }

            4 -> {
                activeColor = "#FFC245"
                this.thumbResId = R.drawable.ic_thumb_seekbar_yellow
            }

            5 -> {
                activeColor = "#FA02FF"
                this.thumbResId = R.drawable.ic_thumb_seekbar_dark_violet
            }

            6 -> {
                this.thumbResId = R.drawable.ic_thumb_equalizer_seekbar_gradient
                this.trackResId = R.drawable.ic_thumb_equalizer_seekbar_gradient
            }

            7 -> {
                this.thumbResId = R.drawable.ic_thumb_equalizer_seekbar_white
                this.trackResId = R.drawable.ic_thumb_equalizer_seekbar_white
            }

            8 -> {
                this.thumbResId = R.drawable.ic_thumb_equalizer_seekbar_brick
                this.trackResId = R.drawable.ic_thumb_equalizer_seekbar_brick
            }

            9 -> {
                this.thumbResId = R.drawable.ic_thumb_equalizer_seekbar_yellow
                this.trackResId = R.drawable.ic_thumb_equalizer_seekbar_yellow
            }

            10 -> {
                this.thumbResId = R.drawable.ic_thumb_equalizer_seekbar_blue_on
                this.trackResId = R.drawable.ic_thumb_equalizer_seekbar_blue_off
            }

            else -> {
                activeColor = "#4BE876"
                this.thumbResId = R.drawable.ic_thumb_seekbar_green
            }
        }

        // Stored after the when, so it matches the values just chosen.
        this.style = styleValue

        // thumbResId was overwritten above, so calling this while the view is off shows the active
        // thumb until setThumbActive(false) runs again.
        savedColor = activeColor
        savedThumbResId = thumbResId
    }

    /**
     * Resizes to 50 by 30 dp times scale and offsets 25 dp times scale left of center; at scale
     * 1.3 that is 65 by 39 dp placed 32.5 dp left, so the thumb stays centered as it grows. A null
     * bitmap draws nothing.
     */
    private fun drawDefaultThumb(canvas: Canvas, thumbBitmap: Bitmap?) {
        thumbBitmap?.let {
            val scaledBitmap =
                bitmapScaler.getResizedBitmap(
                    it,
                    DensityUtils.dpToPx(context, (50 * scale)).toFloat(),
                    DensityUtils.dpToPx(context, (30 * scale)).toFloat()
                )
            canvas.drawBitmap(
                scaledBitmap,
                center.x - DensityUtils.dpToPx(context, (25 * scale)).toFloat(),
                thumbRect.top - DensityUtils.dpToPx(context, (12 * scale)).toFloat(),
                paint
            )
        }
    }

    /**
     * Draws the bitmap at its own size; only the offsets follow scale, 9 dp times scale left of
     * center and 12 dp times scale above the thumb top.
     */
    private fun drawGradientThumb(canvas: Canvas, thumbBitmap: Bitmap?) {
        thumbBitmap?.let {
            canvas.drawBitmap(
                it,
                center.x - DensityUtils.dpToPx(context, (9 * scale)).toFloat(),
                thumbRect.top - DensityUtils.dpToPx(context, (12 * scale)).toFloat(),
                paint
            )
        }
    }

    /**
     * Shrinks the bitmap to three quarters of its size; the 13 dp horizontal offset is fixed, so
     * only the vertical offset follows scale.
     */
    private fun drawMediumThumb(canvas: Canvas, thumbBitmap: Bitmap?) {
        thumbBitmap?.let { bitmap ->
            val scaledBitmap =
                bitmapScaler.getResizedBitmap(
                    bitmap, bitmap.width * 0.75f,
                    bitmap.height * 0.75f
                )
            canvas.drawBitmap(
                scaledBitmap,
                center.x - DensityUtils.dpToPx(context, 13f),
                thumbRect.top - DensityUtils.dpToPx(context, (10 * scale)).toFloat(),
                paint
            )
        }
    }

    /**
     * Sizes the bitmap from three quarters of its width and draws it a fixed 9 dp left of center,
     * 10 dp times scale above the thumb top.
     */
    private fun drawCompactThumb(canvas: Canvas, thumbBitmap: Bitmap?) {
        thumbBitmap?.let { bitmap ->
            val scaledBitmap =
                bitmapScaler.getResizedBitmap(
                    bitmap,
                    bitmap.width * 0.75f,
                    bitmap.width * 0.75f
                )
            canvas.drawBitmap(
                scaledBitmap,
                center.x - DensityUtils.dpToPx(context, 9f),
                thumbRect.top - DensityUtils.dpToPx(context, (10 * scale)).toFloat(),
                paint
            )
        }
    }

    /**
     * Enlarges from 1.5 times the bitmap width and draws it 10 dp times scale left of center and 5
     * dp times scale above the thumb top.
     */
    private fun drawLargeThumb(canvas: Canvas, thumbBitmap: Bitmap?) {
        thumbBitmap?.let { bitmap ->
            val scaledBitmap =
                bitmapScaler.getResizedBitmap(
                    bitmap,
                    bitmap.width * 1.5f,
                    bitmap.width * 1.5f
                )
            canvas.drawBitmap(
                scaledBitmap,
                center.x - DensityUtils.dpToPx(context, (10 * scale)).toFloat(),
                thumbRect.top - DensityUtils.dpToPx(context, (5 * scale)).toFloat(),
                paint
            )
        }
    }

    /**
     * Starts from the current scale, not from 1.3, so a release during the grow animation shrinks
     * from wherever scale had reached; every frame invalidates.
     */
    fun animateScaleToNormal() {
        // Animate scale back to 1.0f
        val scaleAnimatorToNormal = ValueAnimator.ofFloat(scale, 1f)
        scaleAnimatorToNormal.addUpdateListener {
            scale = it.animatedValue as Float
            invalidate()  // Trigger a redraw
        }
        scaleAnimatorToNormal.start()
    }

    /**
     * Derived from thumbRect, not currentProgress: 100 minus the thumb top's distance below
     * topMargin, as a truncated percent of track height. With topMargin 32 and a track of 32–232
     * (height 200), a thumb top of 82 gives 50/200 = 25, so progress is 75.
     */
    var progress: Int
        get() = trackRect?.let {
            val thumbRelativePos = thumbRect.top - topMargin
            ((thumbRelativePos / (it.bottom - topMargin)) * 100).toInt()
        }?.run { 100 - this } ?: 0
        set(newProgress) {
            // Only the stored value changes; onDraw moves the thumb to it on the next frame, and
            // postInvalidate allows calls from off the UI thread. The listener is not called.
            currentProgress = newProgress
            postInvalidate()
        }

    /**
     * onDraw computes the thumb position from this value on every frame.
     */
    private var currentProgress = 0

    /** The theme collector's names for applyStyle and setThumbActive. */
    fun setStyle(styleValue: Int) = applyStyle(styleValue)

    fun setTurnOn(on: Boolean) = setThumbActive(on)

    /**
     * Styles 7 and 9 keep their thumb and color, so only the active flag changes, and onDraw reads
     * that flag to switch the fill. Other styles take a fixed off color and use trackResId as the
     * thumb; true restores the values saved by applyStyle.
     */
    fun setThumbActive(active: Boolean) {
        if (style != 7 && style != 9) {
            if (active) {
                activeColor = savedColor
                thumbResId = savedThumbResId
            } else {
                activeColor = "#45494F"
                thumbResId = trackResId
            }
        }

        this.active = active
        invalidate()
    }

    /**
     * Layers are drawn in this order: ticks, track background, fill, thumb, and each later layer
     * paints over the earlier ones.
     */
    override fun onDraw(canvas: Canvas) {
        // 26 tick lines need 25 gaps spread over the height, minus both margins and 2 dp; at
        // density 2 with viewHeight 264 that is (264 - 64 - 4) / 25 = 7.84 px.
        val step = (viewHeight - topMargin * 2 - DensityUtils.dpToPx(context, 2f)) / 25
        val thickness = DensityUtils.dpToPx(context, 1f).toFloat()

        // Clears the last frame's gradient, because a set shader takes the place of the paint
        // color and would tint the ticks.
        paint.shader = null
        paint.color = when (style) {
            7 -> ContextCompat.getColor(context, R.color.gray8E98B1)
            8 -> ContextCompat.getColor(context, R.color.gray8F959E)
            9 -> ContextCompat.getColor(context, R.color.grayA6ACB5)
            10 -> ContextCompat.getColor(context, R.color.black01090E)
            else -> Color.parseColor("#45494F")
        }

        // i runs from 0 through 25; every fifth line (0, 5, … 25, six in all) is a 16 dp tick at
        // the outer edges, and the rest are 8 dp ticks inset by 8 dp.
        for (i in 0..25) {
            val dashLength = if (i % 5 == 0) {
                DensityUtils.dpToPx(context, 16f).toFloat()
            } else {
                DensityUtils.dpToPx(context, 8f).toFloat()
            }
            val top = i * step + topMargin
            val bottom = top + thickness

            if (i % 5 == 0) {
                canvas.drawRect(0f, top, dashLength, bottom, paint)
                canvas.drawRect(viewWidth - dashLength, top, viewWidth.toFloat(), bottom, paint)
            } else {
                canvas.drawRect(dashLength.toFloat(), top, (dashLength * 2).toFloat(), bottom, paint)
                canvas.drawRect((viewWidth - dashLength).toFloat(), top, (viewWidth - dashLength * 2).toFloat(), bottom, paint)
            }
        }

        // Places the thumb from currentProgress: progress 75 on a 200 px track gives 200 × 0.25 =
        // 50, so the thumb top is topMargin + 50.
        trackRect?.let { track ->
            val fillHeight = track.height() * ((100 - currentProgress) / 100f)
            val thumbTop = topMargin + fillHeight
            thumbRect.offsetTo(thumbRect.left, thumbTop)

            when (style) {
                // The bitmap is twice the track width and starts half a track width left of it,
                // which centers it: a 7 dp track gets a 14 dp image starting 3.5 dp to the left.
                7 -> {
                    val bitmap = ContextCompat.getDrawable(context, R.drawable.bg_track_seekbar_equalizer_white)?.let { drawableToBitmap(it) }
                    bitmap?.let {
                        val drawable = bitmapScaler.getResizedBitmap(it, (track.width() * 2).toFloat(), (track.height()).toFloat())
                        canvas.drawBitmap(drawable, track.left - trackWidth / 2.0f, track.top, paint)
                    }
                }

                8 -> {
                    val bitmap = ContextCompat.getDrawable(context, R.drawable.bg_track_seekbar_equalizer_brick)?.let { drawableToBitmap(it) }
                    bitmap?.let {
                        val drawable = bitmapScaler.getResizedBitmap(it, (track.width() * 2).toFloat(), (track.height()).toFloat())
                        canvas.drawBitmap(drawable, track.left - trackWidth / 2.0f, track.top, paint)
                    }
                }

                // This bitmap is 1.5 times the track width and is shifted left by a third of
                // trackWidth.
                9 -> {
                    val bitmap = ContextCompat.getDrawable(context, R.drawable.bg_track_seekbar_equalizer_gray)?.let { drawableToBitmap(it) }
                    bitmap?.let {
                        val drawable = bitmapScaler.getResizedBitmap(it, track.width() * 1.5f, (track.height()).toFloat())
                        canvas.drawBitmap(drawable, track.left - trackWidth / 3, track.top, paint)
                    }
                }

                10 -> {
                    val bitmap = ContextCompat.getDrawable(context, R.drawable.bg_track_seekbar_equalizer_blue)?.let { drawableToBitmap(it) }
                    bitmap?.let {
                        val drawable = bitmapScaler.getResizedBitmap(it, track.width() * 1.5f, (track.height()).toFloat())
                        canvas.drawBitmap(drawable, track.left - trackWidth / 3, track.top, paint)
                    }
                }

                else -> {
                    // Other styles get a plain rounded track with 5 dp corners.
                    paint.color = Color.parseColor("#26272B")
                    canvas.drawRoundRect(track, DensityUtils.dpToPx(context, 5f).toFloat(), DensityUtils.dpToPx(context, 5f).toFloat(), paint)
                }
            }
        }


        // Each branch builds fillRect from the thumb top down to the track bottom, so progress 100
        // fills the whole track and progress 0 leaves it empty.
        when (style) {
            0 -> {
                trackRect?.let { fillRect = RectF(it.left, thumbRect.top, it.right, it.bottom) }
                if (active) {
                    // The gradient spans the full view height in view coordinates, so the visible
                    // color depends on where the fill sits; with stops 0.5 and 1 and CLAMP, the
                    // upper half is all the first color.
                    paint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), intArrayOf(
                        ContextCompat.getColor(context, R.color.green9EFF7B),
                        ContextCompat.getColor(context, R.color.green168A59)
                    ), floatArrayOf(0.5f, 1f), Shader.TileMode.CLAMP)
                } else {
                    // The shader is cleared so the gray color shows instead of the gradient.
                    paint.shader = null
                    paint.color = ContextCompat.getColor(context, R.color.gray5C626A)
                }
                fillRect?.let { canvas.drawRoundRect(it, DensityUtils.dpToPx(context, 5f).toFloat(), DensityUtils.dpToPx(context, 5f).toFloat(), paint) }
            }

            6 -> {
                trackRect?.let { fillRect = RectF(it.left, thumbRect.top, it.right, it.bottom) }
                if (active) {
                    paint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), intArrayOf(
                        ContextCompat.getColor(context, R.color.redFF0000),
                        ContextCompat.getColor(context, R.color.yellowFAFF00),
                        ContextCompat.getColor(context, R.color.green00FF85)
                    ), floatArrayOf(0f, 0.5f, 1f), Shader.TileMode.MIRROR)
                } else {
                    paint.shader = null
                    paint.color = ContextCompat.getColor(context, R.color.black242424)
                }
                fillRect?.let { canvas.drawRoundRect(it, DensityUtils.dpToPx(context, 5f).toFloat(), DensityUtils.dpToPx(context, 5f).toFloat(), paint) }
            }

            // When active the fill is a gradient; when off it is a bitmap, not a color.
            7 -> {
                trackRect?.let { fillRect = RectF(it.left, thumbRect.top, it.right, it.bottom) }
                if (active) {
                    paint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), intArrayOf(
                        ContextCompat.getColor(context, R.color.purpleB200DE),
                        ContextCompat.getColor(context, R.color.blue008EDE),
                        ContextCompat.getColor(context, R.color.blue50F0CA)
                    ), floatArrayOf(0f, 0.5f, 1f), Shader.TileMode.MIRROR)
                    fillRect?.let { canvas.drawRoundRect(it, DensityUtils.dpToPx(context, 5f).toFloat(), DensityUtils.dpToPx(context, 5f).toFloat(), paint) }
                } else {
                    fillRect?.let { fr ->
                        if (fr.width() > 0 && fr.height() > 0) {
                            val bitmap = ContextCompat.getDrawable(context, R.drawable.bg_seekbar_equalizer_white_off)?.let { drawableToBitmap(it) }
                            bitmap?.let {
                                fillRect?.let { rect ->
                                    val drawable = bitmapScaler.getResizedBitmap(it, (rect.width() * 2).toFloat(), (rect.height()).toFloat())
                                    canvas.drawBitmap(drawable, rect.left - trackWidth / 2.0f, rect.top, paint)
                                }
                            }
                        }
                    }
                }
            }

            // The fill is inset 2 dp on the right and 6 dp at the bottom and uses a plain color,
            // because the shader is still null from the reset at the start of onDraw.
            8 -> {
                trackRect?.let {
                    fillRect = RectF(it.left, thumbRect.top, it.right - DensityUtils.dpToPx(context, 2f), it.bottom - DensityUtils.dpToPx(context, 6f))
                }
                paint.color = if (active) ContextCompat.getColor(context, R.color.green7AE300) else ContextCompat.getColor(context, R.color.gray6E767E)
                fillRect?.let { canvas.drawRoundRect(it, DensityUtils.dpToPx(context, 5f).toFloat(), DensityUtils.dpToPx(context, 5f).toFloat(), paint) }
            }

            9 -> {
                trackRect?.let { fillRect = RectF(it.left, thumbRect.top, it.right, it.bottom) }
                if (active) {
                    // The gradient runs from the view top to a y equal to the fill height, not
                    // from the fill top; null positions spread the seven colors evenly. Corner
                    // radii here are 10 raw pixels, not dp.
                    paint.shader = fillRect?.let { rect ->
                        LinearGradient(0f, 0f, 0f, rect.height(), intArrayOf(
                            ContextCompat.getColor(context, R.color.yellowD68709),
                            ContextCompat.getColor(context, R.color.orangeB23810),
                            ContextCompat.getColor(context, R.color.orange99180F),
                            ContextCompat.getColor(context, R.color.orangeC24612),
                            ContextCompat.getColor(context, R.color.yellowFFBC00),
                            ContextCompat.getColor(context, R.color.whiteFFFEFA),
                            ContextCompat.getColor(context, R.color.yellowFFC72C)
                        ), null, Shader.TileMode.CLAMP)
                    }
                    fillRect?.let { canvas.drawRoundRect(it, 10f, 10f, paint) }
                } else {
                    paint.color = ContextCompat.getColor(context, R.color.black181817)
                    fillRect?.let { canvas.drawRoundRect(it, 10f, 10f, paint) }
                }
            }

            10 -> {
                trackRect?.let { fillRect = RectF(it.left, thumbRect.top, it.right, it.bottom) }
                if (active) {
                    // Six colors at even 0.2 steps from the view top down to the fill height.
                    paint.shader = fillRect?.let { rect ->
                        LinearGradient(0f, 0f, 0f, rect.height(), intArrayOf(
                            ContextCompat.getColor(context, R.color.redFE0101),
                            ContextCompat.getColor(context, R.color.orangeFE4A01),
                            ContextCompat.getColor(context, R.color.yellowF7ED01),
                            ContextCompat.getColor(context, R.color.green7AE17B),
                            ContextCompat.getColor(context, R.color.blue02D1EE),
                            ContextCompat.getColor(context, R.color.blue02B7F6)
                        ), floatArrayOf(0f, 0.2f, 0.4f, 0.6f, 0.8f, 1f), Shader.TileMode.MIRROR)
                    }
                    fillRect?.let { canvas.drawRoundRect(it, 10f, 10f, paint) }
                } else {
                    paint.color = ContextCompat.getColor(context, R.color.gray223036)
                    fillRect?.let { canvas.drawRoundRect(it, 10f, 10f, paint) }
                }
            }

            else -> {
                // Styles 1–5 and any unlisted value fill with activeColor, which setThumbActive
                // switches between the saved color and gray.
                trackRect?.let { fillRect = RectF(it.left, thumbRect.top, it.right, it.bottom) }
                paint.color = Color.parseColor(activeColor)
                fillRect?.let { canvas.drawRoundRect(it, DensityUtils.dpToPx(context, 5f).toFloat(), DensityUtils.dpToPx(context, 5f).toFloat(), paint) }
            }
        }

        // Decoded from the resource on every frame; if getDrawable gives null, the helpers draw
        // nothing.
        val thumbBitmap = ContextCompat.getDrawable(context, thumbResId)?.let { drawableToBitmap(it) }

        // A RuntimeException from resizing or drawing the thumb is logged, and the frame keeps the
        // ticks, track and fill already drawn.
        try {


            when (style) {
                6 -> drawGradientThumb(canvas, thumbBitmap)
                7 -> drawLargeThumb(canvas, thumbBitmap)
                8 -> {
                    thumbBitmap?.let {
                        // This thumb is drawn at its native size, a fixed 9 dp left of center.
                        canvas.drawBitmap(it, center.x - DensityUtils.dpToPx(context, 9f), thumbRect.top - DensityUtils.dpToPx(context, (10 * scale)).toFloat(), paint)
                    }
                }

                9 -> drawCompactThumb(canvas, thumbBitmap)
                10 -> drawMediumThumb(canvas, thumbBitmap)
                else -> drawDefaultThumb(canvas, thumbBitmap)
            }
        } catch (e: RuntimeException) {
            android.util.Log.e("Error", "getResizedBitmap failed: " + e.message)
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // When the size is unchanged the existing rectangles are kept.
        if (w != oldw || h != oldh) {
            viewWidth = w
            viewHeight = h
            center.set((w / 2).toFloat(), (h / 2).toFloat())
            // thumbHeight wide and centered horizontally; its vertical position is replaced in
            // each onDraw.
            thumbRect.set(
                center.x - thumbHeight / 2,
                topMargin, center.x + thumbHeight / 2, thumbHeight
            )

            // trackWidth wide, centered, from topMargin to viewHeight - topMargin; a 264 px view
            // with topMargin 32 gives 32–232.
            trackRect = RectF(
                center.x - trackWidth / 2,
                topMargin, center.x + trackWidth / 2, viewHeight - topMargin
            )
        }
    }

    /**
     * Always returns true, so the down event is consumed and later moves and the release keep
     * arriving.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let { motionEvent ->
            when (motionEvent.action) {

                // A down event only grows the thumb; the thumb does not jump to the touch point.
                MotionEvent.ACTION_DOWN -> {
                    // Animate scale from normal to 1.3f
                    val scaleAnimatorToDown = ValueAnimator.ofFloat(scale, 1.3f)
                    scaleAnimatorToDown.addUpdateListener {
                        scale = it.animatedValue as Float
                        invalidate()
                    }
                    scaleAnimatorToDown.start()
                }

                MotionEvent.ACTION_MOVE -> {
                    // Clamped to the track, so progress stays in 0–100: the track bottom gives 0
                    // and the top gives 100.
                    var newY = motionEvent.y

                    trackRect?.let {
                        if (newY < it.top) newY = it.top
                        if (newY > it.bottom) newY = it.bottom
                    }

                    // Redrawing snaps the thumb to the truncated percent: a y of 83.5 on the
                    // 32–232 track gives 25.75 → 25 → progress 75, and onDraw then puts the top
                    // back at 82.
                    thumbRect.offsetTo(thumbRect.left, newY)
                    invalidate()

                    currentProgress = progress
                    // The listener is called on every move event, even when the value is
                    // unchanged, and never from the progress setter.
                    changeListener?.onProgressChanged(currentProgress)
                }

                MotionEvent.ACTION_UP -> {
                    // Runs the view's click handling on release, then shrinks the thumb back.
                    performClick()
                    animateScaleToNormal()
                }

                MotionEvent.ACTION_CANCEL -> {
                    // Reset scale on cancel
                    animateScaleToNormal()
                }
            }
        }

        return true
    }

    /**
     * Keeps only one listener; a new call replaces the previous one.
     */
    fun setOnSeekBarChangeListener(callabck: SeekBarChangeListener) {
        this.changeListener = callabck
    }

}
