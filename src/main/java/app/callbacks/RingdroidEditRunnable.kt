/*
 * A Runnable whose handler int picks one action on RingdroidEditActivity. Handlers 0 and 1 mark
 * the start or end marker visible and make it fully opaque, and any other value refreshes the
 * display through updateDisplay.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.RingdroidEditActivity

class RingdroidEditRunnable(
    private val activity: RingdroidEditActivity,
    private val handler: Int,
) : Runnable {
    override fun run() {
        when (handler) {
            0 -> {
                activity.startMarkerVisible = true
                activity.binding.startMarker.setAlpha(1f)
            }
            1 -> {
                activity.endMarkerVisible = true
                activity.binding.endMarker.setAlpha(1f)
            }
            else -> activity.updateDisplay()
        }
    }
}
