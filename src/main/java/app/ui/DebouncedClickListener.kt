/*
 * Wraps a click action so that any click within 500 ms of the previous click is dropped.
 */
package app.ui

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(private val action: (View) -> Unit) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        dispatchClick(v)
    }

    fun dispatchClick(v: View) {
        val uptimeMillis = SystemClock.uptimeMillis()
        val elapsedMillis = uptimeMillis - lastClickTime
        // Dropped clicks also reset the timer: clicks at 1000, 1300 and 1900 ms run, drop and run.
        lastClickTime = uptimeMillis

        // Ignore clicks that come within 500 ms of the previous one
        if (elapsedMillis > 500) {
            action(v)
        }
    }
}
