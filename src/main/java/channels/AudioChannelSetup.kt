/*
 * Builds the player notification's channel in steps. prepare lowers the importance, create makes
 * the channel with the current importance, and the configure calls set the description,
 * lock-screen visibility, sound, vibration and badge. prepare must run before create, because
 * importance is read only when the channel is made.
 */
package channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The player notification's channel `channel_audio_player`: quiet, without sound, vibration or
 * badge, as a media notification that is rebuilt on every play and pause.
 */
@RequiresApi(Build.VERSION_CODES.O)
object AudioChannelSetup {
    const val CHANNEL_ID = "channel_audio_player"
    /**
     * Starts at DEFAULT, so a create without prepare gives a channel of default importance.
     */
    private var importance = NotificationManager.IMPORTANCE_DEFAULT

    /** A rebuilt media notification must not alert again, so the channel is a low one. */
    fun prepare() {
        importance = NotificationManager.IMPORTANCE_LOW
    }

    /**
     * Once a channel is registered, the system keeps its importance and sound. Changing these
     * values here later does not affect a channel that already exists.
     */
    fun create(): NotificationChannel = NotificationChannel(CHANNEL_ID, "Audio player", importance)

    fun configure(channel: NotificationChannel) {
        channel.description = "Playback controls"
        // VISIBILITY_PUBLIC shows the full notification on a secure lock screen.
        channel.lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
    }

    /**
     * A null sound URI makes the channel silent.
     */
    fun configureSound(channel: NotificationChannel) = channel.setSound(null, null)

    fun configureVibration(channel: NotificationChannel) = channel.enableVibration(false)

    fun configureBadge(channel: NotificationChannel) = channel.setShowBadge(false)
}
