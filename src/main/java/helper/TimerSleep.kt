/*
 * Polls the stored deadline once a second on the main looper and stops playback through EventBus
 * once the deadline passes. The runnable only reschedules itself, so ticking begins when it is
 * first posted to handler, and each further post starts another loop.
 */
package helper

import android.os.Handler
import android.os.Looper
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import org.greenrobot.eventbus.EventBus

/**
 * The sleep timer: every delay ms it reads the stored deadline (AppPreferences "TIMER_SLEEP", -1
 * for none), keeps remainingTime, and once the deadline passes clears it and stops the music.
 */
class TimerSleep(private val service: VolumeBoosterService) {
    val handler = Handler(Looper.getMainLooper())
    val delay = 1000L
    var remainingTime = 0L

    val runnable: Runnable = object : Runnable {
        override fun run() {
            val deadline = service.preferenceHelper.preferences.getLong("TIMER_SLEEP", -1L)
            // Zero and -1 both mean that no timer is set.
            if (deadline > 0L) {
                remainingTime = deadline - System.currentTimeMillis()
                if (remainingTime <= 0L) {
                    remainingTime = 0L
                    service.preferenceHelper.setSleepTimer(-1L)
                    EventBus.getDefault().post(MediaInteractiveEvent("ACTION_STOP_MUSIC"))
                }
            } else {
                remainingTime = 0L
            }
            // Reposts even when no deadline is set, so the loop runs until its callbacks are
            // removed from handler.
            handler.postDelayed(this, delay)
        }
    }
}
