/*
 * Builds and posts the media-style player notification for VolumeBoosterService and wraps that
 * work as a suspend lambda. On Android O and later it first makes sure the "channel_audio_player"
 * channel exists. It then prepares the open and delete pending intents, sets the state, refreshes
 * metadata and replaces the media session with a new ResponseMonitor, whose token the notification
 * style uses. With a current song it adds previous, play/pause and next actions, stores the result
 * in playerNotification, and moves the service into or out of the foreground before posting under
 * id 1669.
 */
package app.player

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import channels.AudioChannelSetup
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import com.elmeza.volume.booter.equalizer.ui.activity.PreviewActivity
import net.zallario.ResponseMonitor

/**
 * hasPlayer decides both whether the notification is ongoing and whether the service enters or
 * leaves the foreground.
 */
suspend fun VolumeBoosterService.updatePlayerNotification(hasPlayer: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager = NotificationManagerCompat.from(this)

        var channel =
            notificationManager.getNotificationChannel("channel_audio_player")

        // The channel is built and registered only when the lookup returns null, so later calls
        // reuse the existing channel.
        if (channel == null) {
            AudioChannelSetup.prepare()
            channel = AudioChannelSetup.create()
            AudioChannelSetup.configure(channel)
            AudioChannelSetup.configureSound(channel)
            AudioChannelSetup.configureVibration(channel)
            AudioChannelSetup.configureBadge(channel)
            notificationManager.createNotificationChannel(channel)
        }

    }

    val viewIntent = Intent(this, PreviewActivity::class.java)
    // FLAG_UPDATE_CURRENT with request code 0 makes repeated calls reuse one PendingIntent, and
    // FLAG_IMMUTABLE is required on recent Android versions.
    val viewPendingIntent = PendingIntent.getActivity(
        this,
        0,
        viewIntent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    val dismiss = Intent(
        this,
        VolumeBoosterService::class.java
    )

    // The delete intent delivers this action to the service when the user clears the notification.
    dismiss.action = "com.elmeza.volume.booter.equalizer.action.dismiss.notification"

    val deletePendingIntent = PendingIntent.getService(
        this,
        0,
        dismiss,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )



    setState(3)

    updateMetadata()
    // The old session is released before it is replaced, so only one session from this code stays
    // open at a time.
    mediaSession?.let { (it.session as MediaSessionCompat).release() }

    mediaSession = ResponseMonitor(this)

    val builder =
        NotificationCompat.Builder(this, "channel_audio_player")

    // Without a current song nothing is built or posted, and the foreground state is left as it
    // was.
    val song = currentSong
    if (song != null) {
        var title: String? = song.name

        var artist: String? = song.artist

        with(builder) {
            setSmallIcon(R.mipmap.ic_launcher)
            setContentTitle(title)
            setContentText(artist)
            setOngoing(hasPlayer)
            setShowWhen(false)
            setOnlyAlertOnce(true)

            //set intent launch activity player
            setContentIntent(viewPendingIntent)
            setDeleteIntent(deletePendingIntent)

            // Actions are added as previous, play/pause, next, so setShowActionsInCompactView(0,
            // 1, 2) refers to these indices; reordering them changes the compact view.
            addAction(
                R.drawable.ic_previous_home,
                "Previous",
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    this@updatePlayerNotification,
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                )
            )
            // The icon reflects isPlaying() at build time, so the notification must be rebuilt
            // after playback toggles.
            addAction(
                if (isPlaying()) R.drawable.ic_pause_type_1_green else R.drawable.ic_play_home,
                "PauseOrPause",
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    this@updatePlayerNotification,
                    PlaybackStateCompat.ACTION_PLAY_PAUSE
                )
            )
            addAction(
                R.drawable.ic_next_home,
                "Next",
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    this@updatePlayerNotification,
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                )
            )

            //Set Style for notification
            setStyle(
                MediaStyle()
                    .setShowActionsInCompactView(0, 1, 2)
                    .setMediaSession((mediaSession!!.session as MediaSessionCompat).sessionToken)
            )
        }

        val notification = builder.build()

        playerNotification = notification

        // Any exception from startForeground is logged rather than rethrown, and the visualizer is
        // still marked as playing.
        if (hasPlayer) {
            try {

                startForeground(
                    1669,
                    notification
                )
            } catch (e: java.lang.Exception) {
                Log.e(
                    "Error",
                    "cannot init notification: ${e.message}"
                )
            }
            visualizer?.setPlaying(true)
        } else {
            // Detaching leaves the notification visible but no longer tied to the service's
            // foreground state.
            stopForeground(Service.STOP_FOREGROUND_DETACH)
        }

        // Reusing id 1669 from startForeground updates the same notification instead of posting a
        // second one.
        notificationManager?.notify(1669, playerNotification)
    }
}

/** The notification update as the coroutine block that ServiceTask launches on the service's scope. */
class PlayerNotificationCoroutine(
    private val service: VolumeBoosterService,
    private val hasPlayer: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is unused; each call rebuilds the notification with the hasPlayer given at
     * construction.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = service.updatePlayerNotification(hasPlayer)
}
