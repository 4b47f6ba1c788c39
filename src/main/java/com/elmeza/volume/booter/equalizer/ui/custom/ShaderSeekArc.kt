/*
 * Draws a ring-shaped slider and turns touches on it into values. Size changes run updateGeometry,
 * which sets the centre, radius and stroke and rebuilds the gradient through updateShader; the
 * angle and colour setters also rebuild it. onDraw paints the icon, track, ticks, progress and
 * thumb from current. onTouchEvent feeds updateFromTouch, which writes current and reports it with
 * fromUser true. The progress setter clamps and reports with fromUser false, while
 * setCurrentValues clamps silently.
 */
package com.elmeza.volume.booter.equalizer.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Circular-arc seek bar. The arc runs clockwise from [startAngle] to [endAngle] (canvas degrees,
 * 0 = 3 o'clock) and maps [startValue]..[endValue] onto that sweep. The progress part is painted
 * with a sweep gradient of [colors]/[positions] when set, otherwise with a single green.
 */
class ShaderSeekArc @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * A press always triggers onArcStart and onStartTrackingTouch. onPointerCaptured(true) fires
     * only when the press lands on the ring. Release or cancel sends onPointerCaptured(false) and
     * onStopTrackingTouch.
     */
    interface OnSeekArcChangeListener {
        fun onArcStart()
        fun onPointerCaptured(yes: Boolean)
        fun onProgressChanged(seekArc: ShaderSeekArc, progress: Float, fromUser: Boolean)
        fun onStartTrackingTouch(seekArc: ShaderSeekArc)
        fun onStopTrackingTouch(seekArc: ShaderSeekArc)
    }

    var onSeekArcChangeListener: OnSeekArcChangeListener? = null

    /** A slider listener (SeekBarLogListener) on this arc: the value while it moves, a drag's start and end. */
    fun setSliderChangeListener(listener: slider.SliderChangeListener) {
        // Replaces any listener set before it. onArcStart and onPointerCaptured are dropped, and
        // fromUser is lost, so programmatic progress changes also reach the slider listener.
        onSeekArcChangeListener = object : OnSeekArcChangeListener {
            override fun onArcStart() {}
            override fun onPointerCaptured(yes: Boolean) {}
            override fun onProgressChanged(seekArc: ShaderSeekArc, progress: Float, fromUser: Boolean) = listener.onProgressChanged(progress)
            override fun onStartTrackingTouch(seekArc: ShaderSeekArc) = listener.onStartTrackingTouch()
            override fun onStopTrackingTouch(seekArc: ShaderSeekArc) = listener.onStopTrackingTouch()
        }
    }

    /**
     * The shown value, kept inside the range either by clamp or by the snapped touch angle.
     */
    private var current = 0f
    /**
     * True from a press that landed on the ring until its release; only then do moves change the
     * value.
     */
    private var captured = false

    var progress: Float
        get() = current
        set(value) {
            // clamp takes the min and max of the two ends, so a reversed range such as 100..0 also
            // works.
            current = clamp(value)
            invalidate()
            onSeekArcChangeListener?.onProgressChanged(this, current, false)
        }

    var startValue: Float = 0f
        set(value) { field = value; invalidate() }
    var endValue: Float = 100f
        set(value) { field = value; invalidate() }

    var startAngle: Float = -225f
        set(value) { field = value; updateShader(); invalidate() }
    var endAngle: Float = 45f
        set(value) { field = value; updateShader(); invalidate() }

    var colors: IntArray? = null
        set(value) { field = value; updateShader(); invalidate() }
    var positions: FloatArray? = null
        set(value) { field = value; updateShader(); invalidate() }

    var arcWidthRate: Float = 0.08f
        set(value) { field = value; updateGeometry(); invalidate() }
    var showMark: Boolean = true
        set(value) { field = value; invalidate() }
    var icon: Bitmap? = null
        set(value) { field = value; invalidate() }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = 0x33FFFFFF
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = DEFAULT_PROGRESS_COLOR
    }
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = 0x66FFFFFF
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val arcRect = RectF()
    private val iconRect = RectF()
    private val shaderMatrix = Matrix()
    private var cx = 0f
    private var cy = 0f
    private var radius = 0f
    private var stroke = 0f
    private var thumbRadius = 0f

    // Clockwise sweep from startAngle to endAngle, in (0, 360].
    private val sweep: Float
        get() {
            // Kotlin's % keeps the dividend's sign, so a negative result is lifted by 360. The
            // defaults give 45 - (-225) = 270, and equal angles give 0, which becomes a full 360°
            // circle.
            val s = (endAngle - startAngle) % 360f
            return if (s <= 0f) s + 360f else s
        }

    private val fraction: Float
        get() {
            val range = endValue - startValue
            // Example: 0..100 with current 25 gives 0.25; a zero range gives 0 instead of dividing
            // by zero.
            return if (range == 0f) 0f else ((current - startValue) / range).coerceIn(0f, 1f)
        }

    /** The equalizer's power: the arc is dimmed while it is off. */
    fun setIsTurnOn(on: Boolean) {
        // Only the alpha changes; touches are still handled while dimmed.
        alpha = if (on) 1f else 0.4f
    }

    fun setLineColor(color: Int) {
        trackPaint.color = color
        invalidate()
    }

    /** Shows [value] without notifying the listener. */
    fun setCurrentValues(value: Float) {
        current = clamp(value)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGeometry()
    }

    private fun updateGeometry() {
        val availW = (width - paddingLeft - paddingRight).toFloat()
        val availH = (height - paddingTop - paddingBottom).toFloat()
        val size = min(availW, availH).coerceAtLeast(0f)
        cx = paddingLeft + availW / 2f
        cy = paddingTop + availH / 2f
        stroke = size * arcWidthRate
        thumbRadius = stroke * 0.8f
        // Leaves room for half the stroke and the thumb so neither is clipped. A 200 px square at
        // rate 0.08 gives stroke 16, thumb radius 12.8 and radius 100 - 8 - 12.8 = 79.2.
        radius = (size / 2f - stroke / 2f - thumbRadius).coerceAtLeast(0f)
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius)
        trackPaint.strokeWidth = stroke
        progressPaint.strokeWidth = stroke
        markPaint.strokeWidth = max(1f, stroke * 0.12f)
        updateShader()
    }

    private fun updateShader() {
        val cols = colors
        // Fewer than two colours can't make a gradient: one colour is used flat, and none falls
        // back to the default green.
        if (cols == null || cols.size < 2) {
            progressPaint.shader = null
            progressPaint.color = cols?.firstOrNull() ?: DEFAULT_PROGRESS_COLOR
            return
        }
        // Positions are fractions of the arc's sweep, the gradient spans the full circle.
        val scale = sweep / 360f
        val pos = positions
        // Given positions are used only when there is exactly one per colour; otherwise the
        // colours are spaced evenly.
        val stops = if (pos != null && pos.size == cols.size) {
            FloatArray(pos.size) { pos[it] * scale }
        } else {
            // Example: three colours on a 270° sweep give stops 0, 0.375 and 0.75, so the last
            // colour ends at the arc's end.
            FloatArray(cols.size) { it.toFloat() / (cols.size - 1) * scale }
        }
        // Built around the current centre, which is 0,0 before the first layout until
        // updateGeometry rebuilds it.
        val shader = SweepGradient(cx, cy, cols, stops)
        // SweepGradient begins at 0° (3 o'clock), so it is rotated about the centre to begin at
        // startAngle.
        shaderMatrix.setRotate(startAngle, cx, cy)
        shader.setLocalMatrix(shaderMatrix)
        progressPaint.shader = shader
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bmp = icon
        if (bmp != null && bmp.width > 0 && bmp.height > 0) {
            // Fits the icon inside a square of half the view's smaller side, keeping its shape. A
            // 100×50 bitmap in a 400 px view is scaled by 2 to 200×100 and centred.
            val target = min(width, height) / 2f
            val scale = min(target / bmp.width, target / bmp.height)
            val halfW = bmp.width * scale / 2f
            val halfH = bmp.height * scale / 2f
            iconRect.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH)
            canvas.drawBitmap(bmp, null, iconRect, iconPaint)
        }
        // The icon is drawn first, so it still shows when the view is too small for an arc.
        if (radius <= 0f) return
        val sweepAngle = sweep
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, trackPaint)
        if (showMark) {
            // Ticks sit inside the ring, clear of both the stroke and the thumb, and are 0.6
            // stroke long; they are skipped when no room is left.
            val outer = radius - max(stroke / 2f, thumbRadius) - stroke * 0.3f
            val inner = outer - stroke * 0.6f
            if (inner > 0f) {
                for (i in 0 until MARK_COUNT) {
                    // MARK_COUNT - 1 gaps put the first and last tick on the arc's ends, so a 270°
                    // sweep gives a tick every 27°.
                    val rad = (startAngle + sweepAngle * i / (MARK_COUNT - 1)) * DEG_TO_RAD
                    val c = cos(rad)
                    val s = sin(rad)
                    canvas.drawLine(
                        cx + inner * c, cy + inner * s, cx + outer * c, cy + outer * s, markPaint
                    )
                }
            }
        }
        val progressSweep = sweepAngle * fraction
        // Nothing is drawn at fraction 0, but the thumb below is always drawn, in that case at
        // startAngle.
        if (progressSweep > 0f) {
            canvas.drawArc(arcRect, startAngle, progressSweep, false, progressPaint)
        }
        val rad = (startAngle + progressSweep) * DEG_TO_RAD
        canvas.drawCircle(cx + radius * cos(rad), cy + radius * sin(rad), thumbRadius, thumbPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false refuses the whole gesture, so no move or release follows.
                if (!isEnabled) return false
                val listener = onSeekArcChangeListener
                listener?.onArcStart()
                listener?.onStartTrackingTouch(this)
                val distance = hypot(event.x - cx, event.y - cy)
                // A press counts only within 1.5 strokes of the ring's line. With radius 79.2 and
                // stroke 16, that is 55.2 to 103.2 px from the centre.
                captured = abs(distance - radius) <= 1.5f * stroke
                if (captured) {
                    listener?.onPointerCaptured(true)
                    // Keeps a scrolling parent from taking over the drag.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    updateFromTouch(event.x, event.y)
                }
            }
            MotionEvent.ACTION_MOVE -> if (captured) updateFromTouch(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                captured = false
                val listener = onSeekArcChangeListener
                listener?.onPointerCaptured(false)
                listener?.onStopTrackingTouch(this)
            }
            else -> return super.onTouchEvent(event)
        }
        // A press off the ring is still consumed, so its release reaches onStopTrackingTouch.
        return true
    }

    private fun updateFromTouch(x: Float, y: Float) {
        val sweepAngle = sweep
        // atan2 returns radians; dividing by DEG_TO_RAD gives degrees, then measured from
        // startAngle. With the defaults and 0..100, a touch straight above the centre gives -90 +
        // 225 = 135°, value 50.
        var angle = (atan2(y - cy, x - cx) / DEG_TO_RAD - startAngle) % 360f
        if (angle < 0f) angle += 360f
        // In the gap past the sweep: snap to whichever end is closer.
        if (angle > sweepAngle) angle = if (angle - sweepAngle < 360f - angle) sweepAngle else 0f
        // Ties snap to the start: straight below the centre is 315°, 45° past the end and 45°
        // before the start, so the value is 0. The angle stays within 0..sweep, so no clamp is
        // needed.
        val value = startValue + angle / sweepAngle * (endValue - startValue)
        current = value
        invalidate()
        onSeekArcChangeListener?.onProgressChanged(this, value, true)
    }

    private fun clamp(value: Float): Float =
        value.coerceIn(min(startValue, endValue), max(startValue, endValue))

    private companion object {
        const val MARK_COUNT = 11
        const val DEFAULT_PROGRESS_COLOR = 0xFF4BE876.toInt()
        const val DEG_TO_RAD = (PI / 180.0).toFloat()
    }
}
