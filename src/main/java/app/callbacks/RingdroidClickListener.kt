/*
 * Handles the ringtone editor's callbacks, using a kind code fixed at construction. Kinds 0 to 7
 * treat the argument as a View and run onClick. Any other kind expects a Pair, and pauses the
 * media service when the first element is a non-null Song and playback is running. onClick sets
 * the ringtone type, leaves through an interstitial ad, seeks or focuses a marker, or starts
 * playback from the start position.
 */
package app.callbacks

import android.view.View
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.ui.activity.RingdroidEditActivity
import com.elmeza.volume.booter.equalizer.ui.custom.ringtone.MarkerView
import ads.Ads
import kotlin.Pair

class RingdroidClickListener(
    private val activity : RingdroidEditActivity,
    private val kind : Int
) : ((Any?))->Unit  {
    /**
     * A wrong argument type for the kind throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?) {
        when(kind){
            in 0..7 -> onClick(p1 as View)
            else -> if ((p1 as Pair<*, *>).first as Song? != null) {
                if (activity.mediaService.isPlaying())
                    activity.mediaService.pause()
            }
        }
    }



    fun onClick(v: View){
        when(kind){
            0 ->{
                // Each type button sets the numeric type and its name, then calls applyType. The
                // pairs are 0 RINGTONES, 1 NOTIFICATION, 2 ALARM and 3 CONTACT.
                RingdroidEditActivity.setType(activity,3)
                activity.typeName = "CONTACT"
                RingdroidEditActivity.applyType(activity)
            }
            // Finishing the activity is handed to Ads.interAd as its callback, not run here.
            1 -> Ads.interAd(activity.viewModel, activity,"inter_back"){
                activity.finish()
            }
            2 -> {
                activity.player?.also {
                    // While paused, this button focuses the start marker instead of seeking.
                    if (activity.isPlaying) {
                        // Example: at 12000 ms a 5 s rewind gives 7000, which is raised to
                        // minSeekPosition if it falls below it.
                        var newPos: Int = it.currentPosition() - 5000
                        if (newPos < activity.minSeekPosition) {
                            newPos = activity.minSeekPosition
                        }
                        it.seekTo(newPos)
                    } else {
                        (activity.binding.markerStart as MarkerView).requestFocus()
                        activity.onMarkerFocus(activity.binding.markerStart as MarkerView)
                    }
                }
            }
            3 -> {
                activity.onPlay(activity.startPosition)
            }
            4 -> {
                activity.player?.also {
                    if (activity.isPlaying) {
                        // Example: at 60000 ms with maxSeekPosition 62000, a 5 s skip gives 65000,
                        // which is capped to 62000.
                        var newPos: Int = it.currentPosition() + 5000
                        if (newPos > activity.maxSeekPosition) {
                            newPos = activity.maxSeekPosition
                        }
                        it.seekTo(newPos)
                    } else {
                        (activity.binding.markerEnd as MarkerView).requestFocus()
                        activity.onMarkerFocus(activity.binding.markerEnd as MarkerView)
                    }
                }
            }
            5 -> {
                RingdroidEditActivity.setType(activity,0)
                activity.typeName = "RINGTONES"
                RingdroidEditActivity.applyType(activity)
            }
            6 -> {
                RingdroidEditActivity.setType(activity,1)
                activity.typeName = "NOTIFICATION"
                RingdroidEditActivity.applyType(activity)
            }
            else -> {
                // Through invoke only kind 7 reaches this branch.
                RingdroidEditActivity.setType(activity,2)
                activity.typeName = "ALARM"
                RingdroidEditActivity.applyType(activity)
            }
        }
    }
}
