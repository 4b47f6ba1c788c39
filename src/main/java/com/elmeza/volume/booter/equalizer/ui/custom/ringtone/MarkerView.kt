/*
 * Forwards drags on a marker to MarkerListener and reports when the marker takes focus; with no
 * listener the image handles touches as usual.
 */
package com.elmeza.volume.booter.equalizer.ui.custom.ringtone

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * A start or end marker of the ringtone editor (Ringdroid's MarkerView): an image the user drags
 * along the waveform. It takes focus, and tells its listener about drags and focus.
 */
class MarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    interface MarkerListener {
        fun markerTouchStart(marker: MarkerView, x: Float)
        fun markerTouchMove(marker: MarkerView, x: Float)
        fun markerTouchEnd(marker: MarkerView)
        fun markerFocus(marker: MarkerView)
    }

    var listener: MarkerListener? = null

    /**
     * Focusable in touch mode, so the press's requestFocus succeeds and markerFocus fires.
     */
    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val l = listener ?: return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                requestFocus()
                // rawX is the screen x, which doesn't shift as the marker itself moves under the
                // finger.
                l.markerTouchStart(this, event.rawX)
            }
            MotionEvent.ACTION_MOVE -> l.markerTouchMove(this, event.rawX)
            MotionEvent.ACTION_UP -> l.markerTouchEnd(this)
        }
        // Every event is consumed, so the marker receives the whole gesture.
        return true
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (gainFocus) listener?.markerFocus(this)
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }
}
