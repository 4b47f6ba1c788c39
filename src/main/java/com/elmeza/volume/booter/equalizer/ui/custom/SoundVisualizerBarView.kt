/*
 * Draws a level meter as rows of small rounded boxes in four columns, two at each side edge. For
 * theme 6 and up while stopped it draws a pair of edge bitmaps instead, and for theme 6 and up
 * while playing it draws nothing. initVisualizer creates a Visualizer and registers
 * captureListener on it. computeBarHeights averages the float array in samples into twelve per-bar
 * ratios in barHeights, and setLevel can fill that list with one value instead. onDraw turns those
 * values into lit or grey rows, keeping minLevel and the three peak flags as state shared across
 * rows and frames; onSizeChanged records the size and recomputes the bars.
 */
package com.elmeza.volume.booter.equalizer.ui.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.media.audiofx.Visualizer
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.elmeza.volume.booter.equalizer.R
import f4.VisualizerCaptureListener
import billing.DensityUtils
import drawing.drawableToBitmap
import q9.FeatureFlags
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlin.math.log10
import kotlin.math.min

class SoundVisualizerBarView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Null until initVisualizer succeeds. onDetachedFromWindow disables and releases it but leaves
     * the reference set, so a later initVisualizer call returns at its null check.
     */
    private var visualizer: Visualizer? = null
    private var leftBitmap: Bitmap? = null
    private var rightBitmap: Bitmap? = null
    /**
     * Copied in onSizeChanged and read by onDraw. Inside this class these names hide the View's
     * own width and height, while computeBarHeights reads getWidth() and getHeight().
     */
    private var width = 0
    private var height = 0
    private var playing = false
    /**
     * Smallest value in barHeights, refreshed on each playing draw while the list is non-empty. A
     * row lights only when its rounded value is strictly above it.
     */
    private var minLevel = 0F
    /**
     * hasGreenPeak is set by the bottom band, hasYellowPeak by the band above it, and hasRedPeak
     * by the band above that. Each is read by the next band up, and being fields they carry over
     * into the next frame.
     */
    private var hasGreenPeak = false
    private var hasYellowPeak = false
    private var hasRedPeak = false
    /**
     * Below 6 selects the box meter; 6 and up selects the bitmap look, which is drawn only while
     * not playing.
     */
    var theme: Int = 0
    private val paint = Paint()
    private val center = PointF()
    private val bounds = Rect()
    private val seekRect = RectF()
    /**
     * Input to computeBarHeights; an empty array there gives 0/0, so every ratio becomes NaN.
     */
    var samples: FloatArray = FloatArray(0)
    /**
     * One value per bar, either a ratio from computeBarHeights or setLevel's level; onDraw maps
     * index i to row 12 - i.
     */
    private val barHeights = ArrayList<Float>()
    private val barRatio = 0.2f
    val barCount = 12
    /**
     * 10 * log10(128² + 128²) = 10 * log10(32768), about 45.2.
     */
    private val initialLevel = magnitudeDb(128.0f, 128.0f)
    /**
     * Only sets the paint's first colour; onDraw assigns its own colours on every pass.
     */
    var accentColor = "#93FE6D"
    private var padding = 0F
    private var thumbHeight = 0F
    private var thumbWidth = 0F
    /**
     * Built with this view and registered on the Visualizer in initVisualizer.
     */
    private val captureListener = VisualizerCaptureListener(this)

    init {
        RectF()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = Color.parseColor(accentColor)
        paint.style = Paint.Style.FILL_AND_STROKE
        // Pixel sizes converted from dp. padding offsets every box row from the top and is
        // subtracted twice from the usable height in onDraw.
        padding = DensityUtils.dpToPx(context, 16F)
        thumbHeight = DensityUtils.dpToPx(context, 24F)
        thumbWidth = DensityUtils.dpToPx(context, 7F)
    }

    /** Shows every bar at one level (ClickHandler2's level field): the meter then stands still. */
    fun setLevel(level: Int) {
        // Twelve equal values make minLevel equal to them in onDraw, so no row passes the level
        // test unless simulateLevels swaps them out. Example: setLevel(5) gives valueInt 5 and
        // minLevel 5, and 5 > 5 is false.
        barHeights.clear()
        repeat(barCount) { barHeights.add(level.toFloat()) }
        invalidate()
    }

    fun setPlaying(status: Boolean) {
        // Only stores the flag; the new state shows at the next redraw, which this method does not
        // request.
        playing = status
    }

    /** The now-playing callback's name for the playing flag: the bars are drawn while it holds. */
    var shouldDraw: Boolean
        get() = playing
        set(value) { playing = value }


    /**
     * Attaches only once per view: a second call returns at the null check even with another
     * session id. An exception from creation or setup is logged and leaves the field null, so a
     * later call tries again.
     */
    fun initVisualizer(audioSessionId: Int) {
        if (visualizer != null)
            return
        try {
            visualizer = Visualizer(audioSessionId).apply {
                // The capture size can only be changed while the Visualizer is disabled, so it is
                // switched off, configured, then enabled.
                enabled = false
                // Index 1 of the range is the largest capture size the device allows.
                captureSize = Visualizer.getCaptureSizeRange()[1]
                // The rate is two thirds of the maximum capture rate (in milliHertz), and both
                // waveform and FFT capture are requested.
                setDataCaptureListener(
                    captureListener,
                    Visualizer.getMaxCaptureRate() * 2 / 3,
                    true,
                    true
                )
                enabled = true
            }
        } catch (e: IllegalStateException) {
            Log.e("Error", "IllegalStateException - init sound visualizer failed a: ${e.message}")
        } catch (e: RuntimeException) {
            Log.e("Error", "RuntimeException - init sound visualizer failed a: ${e.message}")
        } catch (e: Exception) {
            Log.e("Error", "Exception - init sound visualizer failed a: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Splits samples into twelve equal slices, averages each, scales by the view height, clamps to
     * at least width / 24 px, and stores (h/2 + bar/2) / (h/2 - bar/2). Example with height 400
     * and width 240: a bar of 100 gives 250 / 150 ≈ 1.67, and the 10 px minimum gives 205 / 195 ≈
     * 1.05.
     */
    fun computeBarHeights() {
        barHeights.clear()
        val minBarHeight = getWidth() / (2F * barCount)
        for (i in 0 until barCount) {
            var sum = 0F
            // Float slice length. With 1024 samples it is 85.33, so slice 1 covers indices 85 to
            // 169 after truncation, and the sum is still divided by 85.33.
            val numSamples = samples.size / barCount.toFloat()
            val start = i * numSamples
            val end = start + numSamples
            for (s in start.toInt() until end.toInt())
                sum += samples[s]
            val averageSampleLevel = sum / numSamples
            var barHeight = averageSampleLevel * getHeight()
            if (barHeight < minBarHeight)
                barHeight = minBarHeight
            // getHeight() / 2 is integer division. When barHeight equals the height, the divisor
            // is zero and the ratio is infinite; above the height, the ratio turns negative.
            val origin = (getHeight() / 2) + (barHeight / 2)
            val target = (getHeight() / 2) - (barHeight / 2)
            barHeights.add(origin / target)
        }
        invalidate()
    }

    override fun onDetachedFromWindow() {
        try {
            // Disables before releasing. An IllegalStateException from either call is logged and
            // detaching still completes.
            if (visualizer != null) {
                visualizer?.enabled = false
                visualizer?.release()
            }
        } catch (e: IllegalStateException) {
            Log.e("Error", "cannot release visualizer: ${visualizer?.enabled}")
        }
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Reset to the grey unlit colour each frame; the stopped box meter and the bitmap draws
        // use it as is.
        paint.color = Color.parseColor("#45494f")
        if (theme < 6 && playing) {
            // 13 rows at volumeHeight steps, each box 10 dp tall. Example at density 2 with height
            // 400: 400 - 64 - 4 = 332 and the step is 27.67, so row 12 spans 364 to 384 after the
            // 32 px padding.
            val totalHeight = height.toFloat() - (2 * padding) - DensityUtils.dpToPx(context, 2f)
            val volumeHeight = totalHeight / 12
            val defaultBoxHeight = DensityUtils.dpToPx(context, 10F)
            val defaultBoxWidth = DensityUtils.dpToPx(context, 20F)
            if (barHeights.isNotEmpty()) {
                // Computed before the simulateLevels replacement, so the random values are
                // compared against the old level. A NaN anywhere in the list makes min return NaN.
                val arrFloatSorted = barHeights.reduce { acc, i ->
                    min(i, acc)
                }
                minLevel = arrFloatSorted
            }
            // When every bar holds the same value, the list is replaced by twelve random values
            // from 1 to 3, and these are kept for later frames. Example: after setLevel(2),
            // minLevel is 2, and only rows given a 3 pass the level test.
            if (FeatureFlags.simulateLevels) {
                if (barHeights.size > 1 && barHeights.all { it == barHeights[0] }) { // all levels equal
                    barHeights.clear()
                    repeat(12) { barHeights.add(getSilenceLevel()) }
                }
            }
            // Runs barHeights.size + 1 times. With twelve bars, i from 0 to 11 fills rows 12 to 1;
            // the last pass has no value, so row 0 is drawn in whatever colour row 1 left in the
            // paint.
            for (i in 0..barHeights.size) {
                // rows are counted from the bottom: index 0 is the top row
                val coerceIndex = (12 - i).coerceAtLeast(0)
                // coerceAtLeast(0) stacks any bars beyond the twelfth on row 0.
                val top = coerceIndex * volumeHeight
                val bottom = top + defaultBoxHeight
                try {
                    val value = barHeights.getOrNull(i)
                    if (value != null) {
                        // roundToInt throws IllegalArgumentException on NaN, such as the 0/0
                        // ratios from empty samples; the catch below then skips that row's boxes.
                        val valueInt = value.roundToInt()
                        // a band lights up only while the band below it is lit
                        val indexOne = if (4 > coerceIndex && coerceIndex >= 0) true else false
                        val indexTwo = if (8 > coerceIndex && coerceIndex >= 4) true else false
                        val indexThree = if (11 > coerceIndex && coerceIndex >= 8) true else false
                        val indexFour = if (13 > coerceIndex && coerceIndex >= 11) true else false
                        if (indexOne) {
                            if (valueInt > minLevel && hasRedPeak)
                                paint.color = Color.parseColor("#FF4545")
                            else
                                paint.color = Color.parseColor("#45494f")
                        } else if (indexTwo) {
                            if (valueInt > minLevel && hasYellowPeak) {
                                paint.color = Color.parseColor("#FFCB45")
                                hasRedPeak = true
                            } else {
                                paint.color = Color.parseColor("#45494f")
                                hasRedPeak = false
                            }
                        } else if (indexThree) {
                            if (valueInt > minLevel && hasGreenPeak) {
                                paint.color = Color.parseColor("#F0FF45")
                                hasYellowPeak = true
                            } else {
                                paint.color = Color.parseColor("#45494f")
                                hasYellowPeak = false
                            }
                        } else if (indexFour) {
                            if (valueInt > minLevel) {
                                paint.color = Color.parseColor("#45FF58")
                                hasGreenPeak = true
                            } else {
                                paint.color = Color.parseColor("#45494f")
                                hasGreenPeak = false
                            }
                        }
                    }
                    // Four boxes per row, two measured from the left edge and two mirrored from
                    // the right edge, with padding / 4 between the inner and outer columns.
                    val boxRadius = DensityUtils.dpToPx(context, 2F)
                    // draw left
                    canvas.drawRoundRect(
                        RectF(
                            0F,
                            top + padding,
                            defaultBoxWidth,
                            bottom + padding
                        ), boxRadius, boxRadius, paint
                    )
                    // draw 2
                    canvas.drawRoundRect(
                        RectF(
                            defaultBoxWidth * 2 + padding / 4,
                            top + padding,
                            defaultBoxWidth + padding / 4,
                            bottom + padding
                        ), boxRadius, boxRadius, paint
                    )
                    // draw 3 - right
                    canvas.drawRoundRect(
                        RectF(
                            width.toFloat() - defaultBoxWidth,
                            top + padding,
                            width.toFloat(),
                            bottom + padding
                        ), boxRadius, boxRadius, paint
                    )
                    // draw 4
                    canvas.drawRoundRect(
                        RectF(
                            width.toFloat() - defaultBoxWidth * 2 - padding / 4,
                            top + padding,
                            width.toFloat() - defaultBoxWidth - padding / 4,
                            bottom + padding
                        ), boxRadius, boxRadius, paint
                    )
                } catch (e: IllegalArgumentException) {
                    Log.e("Error", "SoundVisualizerBarView.drawSeekBar failed: ${e.message}")
                }
                if (i == barHeights.size) {
                    break
                }
            }
        } else if (theme < 6 && !playing) {
            // Stopped box meter: all 13 rows are drawn in the grey set at the start of onDraw,
            // with the same geometry as the playing path.
            val totalHeight = height.toFloat() - (2 * padding) - DensityUtils.dpToPx(context, 2f)
            val volumeHeight = totalHeight / 12
            val defaultBoxHeight = DensityUtils.dpToPx(context, 10F)
            val defaultBoxWidth = DensityUtils.dpToPx(context, 20F)
            for (i in 0..12) {
                val top = i * volumeHeight
                val bottom = top + defaultBoxHeight
                val boxRadius = DensityUtils.dpToPx(context, 2F)
                // draw left
                canvas.drawRoundRect(
                    RectF(
                        0F,
                        top + padding,
                        defaultBoxWidth,
                        bottom + padding
                    ), boxRadius, boxRadius, paint
                )
                // draw 2
                canvas.drawRoundRect(
                    RectF(
                        defaultBoxWidth * 2 + padding / 4,
                        top + padding,
                        defaultBoxWidth + padding / 4,
                        bottom + padding
                    ), boxRadius, boxRadius, paint
                )
                // draw 3 - right
                canvas.drawRoundRect(
                    RectF(
                        width.toFloat() - defaultBoxWidth,
                        top + padding,
                        width.toFloat(),
                        bottom + padding
                    ), boxRadius, boxRadius, paint
                )
                // draw 4
                canvas.drawRoundRect(
                    RectF(
                        width.toFloat() - defaultBoxWidth * 2 - padding / 4,
                        top + padding,
                        width.toFloat() - defaultBoxWidth - padding / 4,
                        bottom + padding
                    ), boxRadius, boxRadius, paint
                )
            }
        } else if (theme >= 6 && !playing) {
            // The bitmaps are decoded again on every draw. A theme with no case keeps the bitmaps
            // from an earlier draw, and these are drawn if both exist.
            when (theme) {
                7 -> {
                    leftBitmap =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_seekbar_sound_left_white
                        )?.let { drawableToBitmap(it) }
                    this.rightBitmap =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_seekbar_sound_right_white
                        )?.let { drawableToBitmap(it) }
                }
                8 -> {
                    leftBitmap =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_seekbar_sound_left_brick
                        )?.let { drawableToBitmap(it) }
                    this.rightBitmap =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_seekbar_sound_right_brick
                        )?.let { drawableToBitmap(it) }
                }
                6, 9, 10 -> {
                    leftBitmap =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_seekbar_sound_left_black
                        )?.let { drawableToBitmap(it) }
                    this.rightBitmap =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_seekbar_sound_right_black
                        )?.let { drawableToBitmap(it) }
                }
                else -> {
                }
            }
            if (leftBitmap != null && rightBitmap != null) {
                canvas.drawBitmap(leftBitmap!!, 0F, 0F, paint)
                // The right bitmap is placed by its own width so that it ends at the right edge.
                canvas.drawBitmap(
                    rightBitmap!!,
                    width.toFloat() - rightBitmap!!.width,
                    0F,
                    paint
                )
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Does nothing more when the size is unchanged.
        if (w == oldw && h == oldh) return
        width = w
        height = h
        // These indexed assignments call PointF.set and Rect.set: center becomes the middle of the
        // view (halved with integer division) and bounds covers the whole view.
        center[(width / 2).toFloat()] = (height / 2).toFloat()
        bounds[0, 0, width] = height
        // Spans thumbHeight across the horizontal centre, and vertically from padding down to
        // thumbHeight.
        seekRect.set(
            center.x - thumbHeight / 2F,
            padding,
            center.x + thumbHeight / 2F,
            thumbHeight
        )
        RectF(
            center.x - thumbWidth / 2F,
            padding,
            center.x + thumbWidth / 2F,
            height - padding
        )
        // Recomputes the bar ratios from the current samples for the new size.
        computeBarHeights()
    }


    companion object {
        /**
         * Power of a complex bin in decibels, 10 * log10(re² + im²). An all-zero bin returns 0
         * instead of the negative infinity that log10(0) would give.
         */
        fun magnitudeDb(real: Float, imag: Float): Float {
            return if (real == 0f && imag == 0f) {
                0f
            } else {
                10f * log10(real * real + imag * imag)
            }
        }

        /**
         * nextInt's upper bound is exclusive, so the result is 1, 2 or 3.
         */
        fun getSilenceLevel() = Random.nextInt(1, 4).toFloat()

        const val zero = 0
    }
}
