/*
 * Carries edits in the trim fields back into the offsets, the reverse of TrimTextSyncRunnable. The
 * focused field's text is read as seconds, turned into waveform pixels and stored as the start or
 * end offset, and then the display is refreshed.
 */
package app.callbacks

import android.text.Editable
import android.text.TextWatcher
import com.elmeza.volume.booter.equalizer.ui.activity.RingdroidEditActivity

class TrimTextWatcher(private val activity: RingdroidEditActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Only a focused field is applied, so setText calls from the sync runnable, which skips
        // focused fields, are not fed back into the offsets.
        if (activity.binding.edtStart.hasFocus()) {
            try {
                activity.startOffset = activity.binding.waveform.secondsToPixels(activity.binding.edtStart.text.toString().toDouble())
                activity.updateDisplay()
            } catch (e: NumberFormatException) {
                android.util.Log.e("Error", "startText error: " + e.message)
            }
        }
        if (activity.binding.edtEnd.hasFocus()) {
            try {
                activity.endOffset = activity.binding.waveform.secondsToPixels(activity.binding.edtEnd.text.toString().toDouble())
                activity.updateDisplay()
            } catch (e: NumberFormatException) {
                android.util.Log.e("Error", "endText error: " + e.message)
            }
        }
    }

}
