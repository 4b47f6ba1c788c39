/*
 * Process-wide state: an audio session id that stays 0 until assigned, and one worker thread that
 * runs queued tasks one at a time in submission order.
 */
package utils

import java.util.concurrent.Executors

/** The audio session the service's players and effects share, and the player's background thread. */
object PlayerUtils {
    @JvmStatic
    var audioSessionId: Int = 0

    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(task: () -> Unit) {
        executor.execute(task)
    }
}
