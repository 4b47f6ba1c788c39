/*
 * Click handler for the ringtone editor that sets a marker from the sound file's total frame
 * count, converted to waveform pixels, and then refreshes the display.
 */
package app.callbacks

import android.view.View
import com.elmeza.volume.booter.equalizer.ui.activity.RingdroidEditActivity
import com.elmeza.volume.booter.equalizer.ui.custom.ringtone.WaveformView

// markerType 0 moves the start marker, any other value moves the end marker
class WaveformMarkerClickListener(val editActivity: RingdroidEditActivity, val markerType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(markerType)
        {
            0 ->
            {
                // Clicks before loading finishes, or when no sound file is set, do nothing; this
                // check also keeps the !! below from throwing.
                if (editActivity.isLoaded && editActivity.soundFile != null) {

                    val binding = editActivity.binding
                    editActivity.startMarker = (binding.waveformView as WaveformView).framesToPixels(editActivity.soundFile!!.frameCount)
                    editActivity.updateDisplay()
                }
            }
            else ->
            {
                if (editActivity.isLoaded && editActivity.soundFile != null) {
                    val binding = editActivity.binding
                    editActivity.endMarker = (binding.waveformView as WaveformView).framesToPixels(editActivity.soundFile!!.frameCount)
                    editActivity.updateDisplay()

                    // Only the end-marker branch re-enables the editor's buttons after the display
                    // update.
                    editActivity.enableButtons()
                }
            }
        }
    }
}
