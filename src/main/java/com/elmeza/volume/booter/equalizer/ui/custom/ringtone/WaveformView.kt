/*
 * Draws the loaded file's frame gains as a scrollable, zoomable waveform and converts between
 * seconds, frames, milliseconds and pixels for the editor. Selection, offset and playback are all
 * pixels at the current zoom, and zoomIn and zoomOut rescale them so they keep their time.
 * setParameters and setPlayback only store values, so the caller must invalidate to redraw.
 * Touches go straight to WaveformListener.
 */
package com.elmeza.volume.booter.equalizer.ui.custom.ringtone

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import g4.SoundFile

/**
 * The ringtone editor's waveform (Ringdroid's WaveformView, drawn plainly): one vertical line a
 * pixel for the frame gains of the loaded sound file, the selection between the start and end
 * positions in a lighter colour, the playback position as a line, and a time code every second.
 * A pixel is [zoom] frames' worth of the file: positions are in pixels from the file's start.
 */
class WaveformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** Told about touches on the waveform; none while null. */
    interface WaveformListener {
        fun waveformTouchStart(x: Float)
        fun waveformTouchMove(x: Float)
        fun waveformTouchEnd()
    }

    var listener: WaveformListener? = null
    var density: Float = 1f

    val timecodePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 12f }
    private val gridPaint = Paint().apply { color = Color.parseColor("#33FFFFFF"); strokeWidth = 1f }
    private val selectedPaint = Paint().apply { color = Color.parseColor("#FF4FC3F7") }
    private val unselectedPaint = Paint().apply { color = Color.parseColor("#FF607D8B") }
    private val playbackPaint = Paint().apply { color = Color.parseColor("#FFFFC107"); strokeWidth = 2f }

    private var soundFile: SoundFile? = null
    /**
     * Index into ZOOM_LEVELS; 2 means one pixel a frame.
     */
    private var zoomIndex = DEFAULT_ZOOM
    private var selectionStart = 0
    private var selectionEnd = 0
    var offset = 0
        private set
    private var playbackPos = -1

    /** Pixels a frame at the current zoom. */
    private val zoom: Double get() = ZOOM_LEVELS[zoomIndex]

    fun setSoundFile(file: SoundFile?) {
        // Zoom returns to the default, but selection, offset and playback keep their pixel values.
        soundFile = file
        zoomIndex = DEFAULT_ZOOM
        invalidate()
    }

    fun isInitialized(): Boolean = soundFile != null

    /**
     * 0 without a file; the result is truncated, so 1001 frames at 0.25 give 250 pixels.
     */
    fun maxPos(): Int = framesToPixels(soundFile?.frameCount ?: 0)

    fun framesToPixels(frames: Int): Int = (frames * zoom).toInt()

    fun secondsToFrames(seconds: Double): Int {
        val file = soundFile ?: return 0
        // Rounded to the nearest frame: at 44100 Hz and 1024 samples a frame, 1 s is 43.07 frames,
        // so 43.
        return (seconds * file.sampleRate / file.samplesPerFrame + 0.5).toInt()
    }

    fun secondsToPixels(seconds: Double): Int {
        val file = soundFile ?: return 0
        // Same rounding after the zoom: 1 s at zoom 2 is 86.13, so 86 pixels.
        return (zoom * seconds * file.sampleRate / file.samplesPerFrame + 0.5).toInt()
    }

    fun pixelsToSeconds(pixels: Int): Double {
        val file = soundFile ?: return 0.0
        // The unrounded inverse: 86 pixels at zoom 2 give 86 × 1024 / 88200 ≈ 0.998 s, which
        // pixelsToMillisecs rounds to 998.
        return pixels * file.samplesPerFrame.toDouble() / (file.sampleRate * zoom)
    }

    fun millisecsToPixels(msecs: Int): Int = secondsToPixels(msecs / 1000.0)

    fun pixelsToMillisecs(pixels: Int): Int = (pixelsToSeconds(pixels) * 1000.0 + 0.5).toInt()

    fun canZoomIn(): Boolean = zoomIndex < ZOOM_LEVELS.size - 1

    fun canZoomOut(): Boolean = zoomIndex > 0

    /** Doubles the pixels a frame; positions given in pixels keep their time. */
    fun zoomIn() {
        if (canZoomIn()) {
            zoomIndex++
            rescale(2.0)
        }
    }

    fun zoomOut() {
        if (canZoomOut()) {
            zoomIndex--
            rescale(0.5)
        }
    }

    private fun rescale(factor: Double) {
        selectionStart = (selectionStart * factor).toInt()
        selectionEnd = (selectionEnd * factor).toInt()
        // Keeps the time under the view's centre in place. With width 400 and offset 1000, zooming
        // in moves centre pixel 1200 to 2400, so the offset becomes 2200. Only the low end is
        // clamped.
        offset = ((offset + width / 2) * factor).toInt() - width / 2
        if (offset < 0) offset = 0
        invalidate()
    }

    fun getStart(): Int = selectionStart

    fun getEnd(): Int = selectionEnd

    fun setParameters(start: Int, end: Int, offset: Int) {
        selectionStart = start
        selectionEnd = end
        this.offset = offset
    }

    /** The playback position in pixels; -1 draws none. */
    fun setPlayback(pos: Int) {
        playbackPos = pos
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val l = listener ?: return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> l.waveformTouchStart(event.x)
            MotionEvent.ACTION_MOVE -> l.waveformTouchMove(event.x)
            MotionEvent.ACTION_UP -> l.waveformTouchEnd()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val file = soundFile ?: return
        val gains = file.frameGains
        val center = height / 2f
        // At least 1 so silence doesn't divide by zero; the loudest frame reaches one pixel short
        // of the centre each way.
        val maxGain = (gains.maxOrNull() ?: 0).coerceAtLeast(1)
        // Stops at the file's end when that end is on screen.
        val end = minOf(width, maxPos() - offset)
        for (x in 0 until end) {
            val pixel = x + offset
            // Zoomed in, several pixels share one frame; zoomed out, only one frame of several is
            // read per pixel.
            val frame = (pixel / zoom).toInt().coerceIn(0, gains.size - 1)
            // Example: height 200 gives center 100, and a gain of 50 with a max of 100 gives half
            // 49.5.
            val half = gains[frame] * (center - 1) / maxGain
            // The selection is half-open: its start pixel is included, its end pixel is not.
            val paint = if (pixel in selectionStart until selectionEnd) selectedPaint else unselectedPaint
            canvas.drawLine(x.toFloat(), center - half, x.toFloat(), center + half + 1, paint)
        }
        canvas.drawLine(0f, center, width.toFloat(), center, gridPaint)
        // A time code each second, from the first whole second on screen.
        val secondPixels = secondsToPixels(1.0).coerceAtLeast(1)
        // Begins at the second at or before the left edge. With 86 px a second and offset 100,
        // second 1 sits at x = -14 and is skipped, and second 2 sits at x = 72.
        var second = offset / secondPixels
        while (second * secondPixels - offset < width) {
            val x = (second * secondPixels - offset).toFloat()
            if (x >= 0) {
                canvas.drawLine(x, 0f, x, height * 0.1f, gridPaint)
                canvas.drawText(second.toString(), x + 2, timecodePaint.textSize, timecodePaint)
            }
            second++
        }
        // The default -1 always lies before a non-negative offset, so no line shows.
        if (playbackPos >= offset && playbackPos - offset < width) {
            val x = (playbackPos - offset).toFloat()
            canvas.drawLine(x, 0f, x, height.toFloat(), playbackPaint)
        }
    }

    companion object {
        private val ZOOM_LEVELS = doubleArrayOf(0.25, 0.5, 1.0, 2.0, 4.0)
        private const val DEFAULT_ZOOM = 2
    }
}
