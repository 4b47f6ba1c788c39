/*
 * Pushes offset changes into the trim fields. selectedIndex and previousIndex remember the last
 * offsets written, so each field is rewritten only when its offset has moved since then.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.RingdroidEditActivity

/** Keeps the start and end fields in sync with the offsets, re-posting itself every 100 ms. */
class TrimTextSyncRunnable(private val activity: RingdroidEditActivity) : Runnable {

    override fun run() {
        if (activity.startOffset != activity.selectedIndex) {
            // A focused field is skipped so the user's typing is not overwritten, and because the
            // remembered offset stays unchanged, the write happens on a later tick once focus
            // leaves.
            if (!activity.binding.edtStart.hasFocus()) {
                activity.binding.edtStart.setText(activity.formatTime(activity.startOffset))
                activity.selectedIndex = activity.startOffset
            }
        }
        if (activity.endOffset != activity.previousIndex) {
            if (!activity.binding.edtEnd.hasFocus()) {
                activity.binding.edtEnd.setText(activity.formatTime(activity.endOffset))
                activity.previousIndex = activity.endOffset
            }
        }
        // With a null handler the loop stops after this pass.
        activity.handler?.postDelayed(this, 100)
    }
}
