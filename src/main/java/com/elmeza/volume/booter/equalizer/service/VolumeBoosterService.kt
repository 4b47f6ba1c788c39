/*
 * Runs music playback as a media browser service that the app's screens bind to and that widgets,
 * media buttons and audio focus changes drive. The queue lives in two lists: originalList keeps
 * the order callers hand in, playingList is a copy or a shuffle of it, and current names the
 * loaded song, which next, previous and completion find in playingList by id. playSong sets
 * current and calls prepareSong, which resets and loads both the custom player and a plain
 * MediaPlayer that share one audio session, and hands the custom player a prepared callback that
 * wraps the play step. play, pause and stopMusic keep the widgets, the playing preference, audio
 * focus, session metadata, playback state and the currentSongState LiveData in step. onCreate
 * builds the players, equalizer, media session and receivers and must run before any playback
 * call; it reads preferenceHelper and repository, which must already be set by then.
 */
package com.elmeza.volume.booter.equalizer.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.MediaSessionCallback
import android.support.v4.media.MediaBrowserCompat
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import audio.AudioFocusHelper
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Album
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.entity.Folder
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.receiver.MediaButtonIntentReceiver
import com.elmeza.volume.booter.equalizer.ui.custom.SoundVisualizerBarView
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget2x2Provider
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget4x2Provider
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget4x3Provider
import android.support.v4.media.session.MediaSessionCompat as z0_2
import helper.MediaInteractiveEvent
import helper.MediaServiceCallback
import app.settings.AppPreferences as PreferenceHelper
import helper.TimerSleep
import androidx.media.MediaBrowserServiceCompat.Result
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.media.MediaBrowserServiceCompat as MediaBrowserBase
import app.player.VideoSortType as RepeatMode
import app.player.ServiceBinder
import app.player.PreparedListener
import app.player.ServiceTask
import app.player.VolumeBoosterBaseService
import app.player.ServiceActionHandler
import app.concurrent.DispatchReceiver
import app.player.updatePlayerNotification
import net.zallario.ResponseMonitor
import app.player.ShuffleState as ShuffleMode
import player.CustomMediaPlayer
import app.audio.AudioPlayer
import app.audio.PlayerState
import app.widget2.LocalDataRepository as MusicRepository
import app.database.y_2
import utils.PlayerUtils
import app.widget2.getCustomEqualizers
import coroutine.EqualizerToggleLogger

class VolumeBoosterService : VolumeBoosterBaseService(), AudioManager.OnAudioFocusChangeListener, MediaServiceCallback {
    /**
     * Main-thread scope for notification and playback-state updates; onDestroy cancels it, and
     * later launches on it then do nothing.
     */
    @JvmField
    val serviceScope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * Created in onCreate; its audio session id is shared with the custom player and the
     * equalizer, and prepareSong loads each song into it as well, so its prepared and completion
     * callbacks update the playback state and the LiveData.
     */
    lateinit var mediaPlayer: MediaPlayer
    /**
     * The order songs actually play in: either a copy of originalList or a shuffle of it, rebuilt
     * by updateList and updateShuffleMode.
     */
    val playingList = ArrayList<Song>()
    val playlist: ArrayList<Song> get() = playingList

    companion object {
        var lastMessage = ""
        const val ACTION_START = "com.elmeza.volume.booter.equalizer.start"

        @JvmStatic
        fun getStatusText(): String = lastMessage
    }

    /**
     * Must be set before onCreate runs, because onCreate passes it to CustomMediaPlayer and reads
     * the stored equalizer name from it.
     */
    lateinit var preferenceHelper: PreferenceHelper
    lateinit var repository: MusicRepository

    lateinit var mediaPlayerCustom: CustomMediaPlayer
    val player: CustomMediaPlayer get() = mediaPlayerCustom
    /** The player, as the folders screen's mini-player reads it (syncSeekBar, PowerStateCollector). */
    @JvmName("playerOf")
    fun getPlayer(): CustomMediaPlayer = mediaPlayerCustom
    fun playback(): CustomMediaPlayer = mediaPlayerCustom
    /** The decoding player's engine, with the speaker switches the effects screens set. */
    val audioPlayer: AudioPlayer get() = mediaPlayerCustom

    /** The speaker sheet's form of [audioPlayer]. */
    fun audioPlayer(): AudioPlayer? = audioPlayer
    /** The 3D switch's name for [audioPlayer] (SwitchCheckedListener). */
    fun effectController(): AudioPlayer = audioPlayer
    /**
     * The loaded song, or null for none; playSong, playNextSong, playPreviousSong and
     * updateCurrentSong write it.
     */
    private var current: Song? = null
    /**
     * The session built in onCreate; while it is null, updateMetadata and updatePlaybackState
     * publish nothing.
     */
    private var mediaSessionCompat: z0_2? = null
    private var mediaSessionCompat2: z0_2? = null
    private lateinit var notification: Notification
    private lateinit var timerSleep: TimerSleep
    var notificationManager: NotificationManager? = null
    /** The notification's session wrapper and the notification last built for the player. */
    var mediaSession: ResponseMonitor? = null
    var playerNotification: Notification? = null
    val currentSong: Song? get() = current

    /** The player that plays the queue (ServiceTask starts it). */
    fun getController(): CustomMediaPlayer = mediaPlayerCustom

    /** Tells the screens (currentSongState) which song is loaded and whether it plays. */
    fun refresh() = updateCurrentSong(current)

    /**
     * prepareSong sets this to false before every load; until something sets it back, isPlaying
     * and isPaused report false.
     */
    var isPrepared = false

    /** Set when a notification action has run (TaggedFunction0 tag 1), before its callback. */
    var actionTriggered = false

    /**
     * Starts as (null, false) because current is still null when the service is constructed;
     * updateCurrentSong posts every later value.
     */
    val currentSongState = MutableLiveData(Pair(current, false))

    /** The current song and whether it plays, as the now-playing screen observes it. */
    val sourcePlayingState get() = currentSongState

    /** True once a track has been prepared (isPrepared). */
    val isReady get() = isPrepared

    /** A prepared track that is not playing (PowerStateCollector's last position). */
    val isPaused get() = isPrepared && !isPlaying()


    /**
     * The queue in the order callers gave it; removals start from this list, so they keep the
     * unshuffled order.
     */
    val originalList = ArrayList<Song>()

    /**
     * Maps the session's transport controls onto the service's own play, pause, skip and stop
     * methods.
     */
    private val mediaSessionCallback = object : MediaSessionCompat.Callback() {
        override fun onPlay() {
            play()
        }

        override fun onPause() {
            pause()
        }

        override fun onSkipToNext() {
            playNextSong()
        }

        override fun onSkipToPrevious() {
            playPreviousSong()
        }

        override fun onStop() {
            stopMusic()
        }
    }

    /**
     * Registered in onCreate for the four widget actions and unregistered in onDestroy.
     */
    private val widgetReceiver = DispatchReceiver(this, 3)

    /**
     * Replaces both lists and leaves current untouched. Example: [A, B, C] with shuffle OFF plays
     * as [A, B, C]; with any other state it plays in a random order of the same three. If current
     * is not in the new list, its index is -1, so the next skip starts from the first entry.
     */
    fun updateList(newList: List<Song>) {
        originalList.clear()
        originalList.addAll(newList)

        playingList.clear()
        if (preferenceHelper.getShuffleState() == ShuffleMode.OFF) {
            playingList.addAll(originalList)
        } else {
            // shuffled returns a new list, so originalList keeps the given order and a later
            // switch to OFF can restore it.
            val shuffleList = originalList.shuffled()
            playingList.addAll(shuffleList)

            Log.d("CheckLog", "shuffled 2")
        }

        // Post an event when the queue has become empty
        if (playingList.isEmpty())
            // This service is itself registered on EventBus, so this event also reaches
            // onMediaInteractiveEvent.
            EventBus.getDefault().post(MediaInteractiveEvent())

    }

    /** The queue that the callers hand in; see updateList. */
    fun setQueue(songs: List<Song>) = updateList(songs)

    /** The playlist detail's play: the songs become the queue and its first song plays. */
    fun play(songs: List<Song>) {
        // An empty list makes firstOrNull give null, so playSong only clears current and plays
        // nothing.
        updateList(songs)
        playSong(songs.firstOrNull())
    }

    /** A tapped song of the playlist detail plays (SongSelectLambda, before setSongList). */
    fun setCurrentSong(song: Song) = playSong(song)

    /** The list the current song plays on from (SongSelectLambda); see updateList. */
    fun setSongList(songs: List<Song>) = updateList(songs)

    /** The playing playlist's songs become the queue; see updateList. */
    fun updatePlaylist(songs: List<Song>) = updateList(songs)

    /** A one-song list from now-playing becomes the queue; see updateList. */
    fun setPlaylist(songs: List<Song>) = updateList(songs)

    /** The playlist detail's names (VolumeScreenHandler): its songs become the queue, the previous and next song play. */
    fun setSongs(songs: List<Song>) = updateList(songs)
    fun playPrevious() = playPreviousSong()
    fun playNext() = playNextSong()

    /** The queue follows a new shuffle state: in order when OFF, a fresh random order otherwise. */
    fun updateShuffleMode(state: ShuffleMode) {
        // current does not move, and next and previous look it up by id, so playback goes on from
        // the same song in the new order: with B playing, [A, B, C] shuffled to [C, B, A] makes
        // the next song A.
        playingList.clear()
        playingList.addAll(if (state == ShuffleMode.OFF) originalList else originalList.shuffled())
    }

    /**
     * Browser clients always get an empty child list for any parent id; if sending it throws
     * IllegalArgumentException, null is sent instead.
     */
    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        try {
            result.sendResult(ArrayList())
        } catch (e: IllegalArgumentException) {
            result.sendResult(null)
        }
    }

    override fun onUnsubscribe(id: String?) {
        Log.d("VolumeBoosterService", "onUnsubscribe")
    }

    /**
     * Every browsing client is accepted and gets the same root id.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot =
        BrowserRoot("root", null)

    /**
     * Does nothing while current is null. The launcher icon stands in for all three art keys, and
     * the track number and count are both fixed at 1.
     */
    fun updateMetadata() {
        current?.let {
            val builder = MediaMetadataCompat.Builder()
            with(builder) {
                putBitmap(
                    MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON,
                    BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                )
                putBitmap(
                    MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                    BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                )
                putBitmap(
                    MediaMetadataCompat.METADATA_KEY_ART,
                    BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                )
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, it.name)
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, it.artist)
                putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, 1L)
                putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, 1L)
            }
            mediaSessionCompat?.let { session ->
                session.setMetadata(builder.build())
            }
        }

    }

    /**
     * Every entry with the song's id is dropped. When the current song is removed and others
     * remain, playNextSong runs while playingList still holds it, so the next song is picked
     * relative to its old position; the queue is rebuilt afterwards, and with shuffle on it is
     * shuffled again.
     */
    fun removeSong(song: Song) {
        val newList = originalList.toMutableList()
        newList.removeIf { it.id == song.id }
        if (current?.id == song.id && newList.isNotEmpty())
            playNextSong()
        val transcationList = newList.toList()
        updateList(transcationList)
        Log.d("CheckLog", "update 4")
    }

    /** Takes the song out of the queue (removeSong); null does nothing. */
    fun removePendingSong(song: Song?) {
        // A null song leaves the queue as it is.
        song?.let { removeSong(it) }
    }

    // Removes the given songs from the queue
    private fun removeSongs(list: List<Song>) {
        // Unlike removeSong, this never moves playback off the current song, even when that song
        // is among those removed.
        val newList = originalList.toMutableList()
        list.forEach { song ->
            newList.removeIf { it.id == song.id }
        }
        updateList(newList.toList())
    }

    /**
     * Needs both a finished prepare and the STARTED state; an IllegalStateException while reading
     * the state counts as not playing.
     */
    fun isPlaying(): Boolean {
        return try {
            isPrepared && mediaPlayerCustom.state == PlayerState.STARTED
        } catch (e: IllegalStateException) {
            false
        }
    }

    /** What follows a finished track (app.player.CompletionListener's name for it). */
    fun onPlaybackCompleted() = handleSongCompletion()

    /**
     * The repeat mode comes from getVideoSortType. REPEAT_ONE reloads current, REPEAT_ALL always
     * goes on and wraps to the first song, and any other mode stops after the last song. Example:
     * [A, B, C] with C finished gives index 2 == size - 1, so playback stops; with an empty list,
     * -1 == -1 also stops.
     */
    private fun handleSongCompletion() {
        when {
            preferenceHelper.getVideoSortType() == RepeatMode.REPEAT_ONE -> playSong(current)
            preferenceHelper.getVideoSortType() == RepeatMode.REPEAT_ALL -> {
                playNextSong()
            }

            else -> {
                val index = playingList.indexOfFirst {
                    current?.id == it.id
                }

                if (index == playingList.size - 1) {
                    stopMusic()
                    // Reloads the current song without starting it, so a later play begins at its
                    // start.
                    prepareSong(null)

                    Log.d("CheckLog", "songPrepare")
                    return
                }
                playNextSong()
                Log.d("CheckLog", "playNextSong")
            }
        }
    }

    /**
     * Widgets and the playing preference are updated whether or not anything is playing; focus
     * release, the pause itself, the notification and the state change happen only while playing.
     */
    fun pause() {

        updateWidget(this, Widget4x3Provider::class.java, "com.elmeza.volume.booter.equalizer.pause")
        updateWidget(this, Widget2x2Provider::class.java, "com.elmeza.volume.booter.equalizer.pause")
        updateWidget(this, Widget4x2Provider::class.java, "com.elmeza.volume.booter.equalizer.pause")

        preferenceHelper.setPlayingSong(false)

        if (isPlaying()) {
            if (Build.VERSION.SDK_INT >= 26) {
                AudioFocusHelper.focusRequest?.let {
                    AudioFocusHelper.audioManager?.abandonAudioFocusRequest(it)
                }
            } else {
                AudioFocusHelper.audioManager?.abandonAudioFocus(this)
            }
            updateMetadata()
            mediaPlayerCustom.pause()

            // Both launches are queued on the main dispatcher and run after pause returns; state 2
            // is PlaybackStateCompat.STATE_PAUSED.
            serviceScope.launch { updatePlayerNotification(false) }
            serviceScope.launch { updatePlaybackState(2) }
            println("Đã vào đây $visualizerView")
            // The visualizer bar, if a screen has set one, is told that playback stopped.
            visualizerView?.setPlaying(false)


        }

    }

    /**
     * Widgets and the playing preference are updated before the focus request, so they change even
     * when focus is refused and the player stays silent.
     */
    fun play() {
        updateWidget(this, Widget4x3Provider::class.java, "com.elmeza.volume.booter.equalizer.play")
        updateWidget(this, Widget2x2Provider::class.java, "com.elmeza.volume.booter.equalizer.play")
        updateWidget(this, Widget4x2Provider::class.java, "com.elmeza.volume.booter.equalizer.play")

        preferenceHelper.setPlayingSong(true)

        if (!isPlaying()) {
            updateMetadata()
            // Passes this service as the focus listener, so later focus changes arrive in
            // onAudioFocusChange.
            if (AudioFocusHelper.requestFocus(this, this)) {
                mediaPlayerCustom.start()
                Log.d("VolumeBoosterService", "showStartNotification")
                serviceScope.launch { updatePlayerNotification(true) }
                // State 3 is PlaybackStateCompat.STATE_PLAYING, which updatePlaybackState pairs
                // with the current song in the extras.
                serviceScope.launch { updatePlaybackState(3) }
            }
        }
    }

    fun next() = playNextSong()

    fun previous() = playPreviousSong()

    /** Resets the player (the main screen clears the queue first when another app becomes the source). */
    fun reset() = mediaPlayerCustom.reset()

    /**
     * Example with [A, B, C]: current A at 0 gives B; current C at 2 wraps to A; a current not in
     * the list (-1) gives A; an empty list gives null, which playSong turns into no song.
     */
    fun playNextSong() {
        val position = playingList.indexOfFirst { current?.id == it.id }

        //if pos in the middle of song list => get next song, else start from the first one
        val song: Song? = if (position >= 0 && position < playingList.size - 1)
            playingList[position + 1]
        else if (playingList.isNotEmpty())
            playingList[0]
        else
            null

        current = song
        playSong(song)
    }

    /**
     * Transient loss and full loss go through pause, which also releases focus and updates widgets
     * and the notification; the can-duck case pauses only the player. AUDIOFOCUS_GAIN goes through
     * play, which requests focus again, while the exclusive transient gain starts the player
     * directly.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        Log.d("VolumeBoosterService", "AUDIO MANGER: $focusChange")
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE -> { // 4
                Log.d("VolumeBoosterService", "AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE")
                try {
                    mediaPlayerCustom.start()
                } catch (e: IllegalStateException) {
                    Log.e("Error", "cannot start mediaPlayer because " + e.message)
                }

            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> { // -2
                Log.d("VolumeBoosterService", "AUDIOFOCUS_LOSS_TRANSIENT")
                pause()
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> { // -3
                Log.d("VolumeBoosterService", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
                mediaPlayerCustom.pause()
            }

            AudioManager.AUDIOFOCUS_LOSS -> { // -1
                Log.d("VolumeBoosterService", "AUDIOFOCUS_LOSS")
                pause()
            }

            AudioManager.AUDIOFOCUS_GAIN -> { // 1
                Log.d("VolumeBoosterService", "AUDIOFOCUS_GAIN")
                play()
            }
        }
    }

    /**
     * Binds with the media browser action get the browser service binder; every other bind,
     * including a null intent, gets a ServiceBinder around this service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Log.d("VolumeBoosterService", "onBind")
        return if (intent != null && intent.action == "android.media.browse.MediaBrowserService")
            super.onBind(intent)
        else ServiceBinder(this)
    }


    override fun onCreate() {
        super.onCreate()
        Log.d("VolumeBoosterService", "onCreate")

        y_2(this)

        notificationManager = ContextCompat.getSystemService(this, NotificationManager::class.java)
        // The timer's runnable is posted once after its delay; onDestroy removes it again.
        timerSleep = TimerSleep(this)
        timerSleep.handler.postDelayed(timerSleep.runnable, timerSleep.delay)

        // Actions handled by the widget receiver
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.elmeza.volume.booter.equalizer.pause")
        intentFilter.addAction("com.elmeza.volume.booter.equalizer.play")
        intentFilter.addAction("com.elmeza.volume.booter.equalizer.skip")
        // The backticks belong to the action text itself, so a sender must use exactly this string
        // for the receiver to match it.
        intentFilter.addAction("com.elmeza.volume.booter.equalizer.`rewind`")

        // The flags overload is used from API 26 on; RECEIVER_EXPORTED lets broadcasts from
        // outside the app reach the receiver.
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(widgetReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(widgetReceiver, intentFilter)
        }

        mediaPlayer = MediaPlayer()

        // Holds a partial wake lock while this player plays, so the CPU stays awake with the
        // screen off.
        mediaPlayer.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)

        mediaPlayer.setVolume(1.0f, 1.0f)

        // The session id is stored in PlayerUtils before the custom player and the equalizer are
        // built, so all three work on the same audio session.
        PlayerUtils.audioSessionId = mediaPlayer.audioSessionId
        mediaPlayerCustom = CustomMediaPlayer(applicationContext, preferenceHelper, PlayerUtils.audioSessionId)

        // Wake lock of the custom player, not reference counted
        val player = mediaPlayerCustom
        val appContext = player.context.applicationContext
        val powerManager = ContextCompat.getSystemService(appContext, PowerManager::class.java)
        val wakeLock = powerManager?.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "RetroMusicApp:Wakelock headset button"
        )
        player.wakeLock = wakeLock
        // Not reference counted, so one release frees the lock however many times it was acquired.
        wakeLock?.setReferenceCounted(false)

        // Only applies when the custom player already has an audio track.
        mediaPlayerCustom.audioTrack?.setVolume(1.0f)

        EqualizerToggleLogger.attach(this, PlayerUtils.audioSessionId)

        // System presets come first, then the repository's custom equalizers. A stored name picks
        // the first entry with that name; an empty name picks the first entry of all; a name that
        // matches nothing leaves the effects as they are. Preset bands 6 and 7 become bass and
        // virtualizer, and every preset gets id 0.
        val currentEq = preferenceHelper.getCurrentEqualizer()
        val equalizersSystem = EqualizerToggleLogger.getPresets().map {
            Equalizer(id = 0, name = it.displayName, eq1 = it.bands.band1, eq2 = it.bands.band2, eq3 = it.bands.band3, eq4 = it.bands.band4, eq5 = it.bands.band5, bass = it.bands.band6, virtualizer = it.bands.band7)
        }
        val equalizers = ArrayList(equalizersSystem)
        equalizers.addAll(repository.getCustomEqualizers())
        val head = if (currentEq.isNotEmpty()) {
            equalizers.firstOrNull {
                it.name == currentEq
            }
        } else {
            equalizers.firstOrNull {
                true
            }
        }
        if (head != null) {
            EqualizerToggleLogger.setBand(0, head.eq1)
            EqualizerToggleLogger.setBand(1, head.eq2)
            EqualizerToggleLogger.setBand(2, head.eq3)
            EqualizerToggleLogger.setBand(3, head.eq4)
            EqualizerToggleLogger.setBand(4, head.eq5)
            EqualizerToggleLogger.setBass(head.bass)
            EqualizerToggleLogger.setVirtualizer(head.virtualizer)
        }

        val mediaButtonEventReceiver =
            ComponentName(applicationContext, MediaButtonIntentReceiver::class.java)
        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
        mediaButtonIntent.component = mediaButtonEventReceiver
        // Media button presses are sent to MediaButtonIntentReceiver through an immutable
        // broadcast with request code 0.
        val mediaPendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            0, mediaButtonIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val mediaSession = z0_2(
            this, "VolumeBoosterService", mediaButtonEventReceiver,
            mediaPendingIntent
        )

        // The first state only declares the supported actions; updatePlaybackState later replaces
        // it with a narrower set.
        val pscBuilder = PlaybackStateCompat.Builder().setActions(
            PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                    PlaybackStateCompat.ACTION_STOP or
                    PlaybackStateCompat.ACTION_SEEK_TO or
                    PlaybackStateCompat.ACTION_PLAY_PAUSE
        )
        mediaSession.setPlaybackState(pscBuilder.build())

        // Transport controls from the session go to MediaSessionCallback with this service.
        mediaSession.setCallback(MediaSessionCallback(this, 1), null)

        // The session must be active for media buttons and controllers to reach it.
        mediaSession.isActive = true

        mediaSession.setMediaButtonReceiver(mediaPendingIntent)

        // Publish the session token to the browser service
        val token = mediaSession.sessionToken
            ?: throw IllegalArgumentException("Session token may not be null")
        // setSessionToken accepts a token only once, so a missing or repeated token surfaces here
        // as an exception.
        if (sessionToken != null) {
            throw IllegalStateException("The session token has already been set")
        }
        setSessionToken(token)

        // From here on updateMetadata, updatePlaybackState, getPlaybackState and stopMusic reach
        // this session.
        mediaSessionCompat = mediaSession

        // EventBus throws when an object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    /** Loads that failed in a row (prepareSong). */
    private var failedLoads = 0

    /**
     * With current null nothing happens. Otherwise both players are reset and the custom player is
     * moved to PREPARING on the song's path and prepared through PlayerUtils.execute. onNext,
     * which playSong passes as play, runs inside the custom player's prepared callback before
     * ServiceTask; the plain MediaPlayer only updates the session state and the LiveData.
     */
    private fun prepareSong(onNext: (() -> Unit)?) {

        current?.let {

            isPrepared = false
            // Both resets run before the load, so neither player still holds the previous song's
            // data source.
            mediaPlayerCustom.reset()

            mediaPlayer.reset()
            mediaSessionCompat?.isActive = true

            try {
                // Move the custom player into the preparing state for this path
                val player = mediaPlayerCustom
                val path = it.path
                // Throws when the player's state is not among validStatesForPrepare, which sends
                // control to the catch below.
                player.checkState(player.validStatesForPrepare)
                player.path = path
                player.state = PlayerState.PREPARING
                PlayerUtils.execute { player.prepare() }

                mediaPlayerCustom.onPreparedListener = {
                    PreparedListener(this) { onNext?.invoke(); ServiceTask(this, 0).invoke() }.onPrepared(mediaPlayer)
                }
                mediaPlayerCustom.onCompletionListener = { handleSongCompletion() }

                mediaPlayer.setDataSource(it.path)
                mediaPlayer.prepareAsync()
                mediaPlayer.setOnPreparedListener {
                    // Only a load started with a play step marks the session as playing;
                    // prepareSong(null) leaves it alone.
                    if (onNext != null) updatePlaybackState(3)
                }
                mediaPlayer.setOnCompletionListener { updateCurrentSong(current) }
                // A load that got this far resets the failure streak.
                failedLoads = 0
            } catch (e: Exception) {
                // Any failure while loading skips to the next entry, until every entry has failed
                // in a row (then playNextSong and prepareSong would call each other without end).
                if (++failedLoads < playingList.size) playNextSong() else failedLoads = 0
            }

        }

    }

    /**
     * Example with [A, B, C]: current B at 1 gives A; current A at 0 wraps to C; a current not in
     * the list gives C; an empty list gives null.
     */
    fun playPreviousSong() {
        //Play the previous song
        var song: Song? = null
        val position: Int

        position = playingList.indexOfFirst { it.id == current?.id }
        Log.d("VolumeBoosterService", "playPreviousSong: $position")
        Log.d("VolumeBoosterService", position.toString())

        //if pos in the middle of song list => get previous song
        if (position > 0 && position <= playingList.size - 1)
            song = playingList[position - 1]
        else if (playingList.isNotEmpty())
        //else set pos to final element of song list
            song = playingList[playingList.size - 1]

        //play new song
        current = song
        // playSong sets current again, so the assignment above has no effect of its own.
        playSong(song)
    }

    /**
     * Publishes the song to the session and the LiveData before loading it. A file that exists is
     * prepared with play as the step after preparing; a missing file counts against failedLoads
     * just like a failed load. Example: with [A, B, C] and only C on disk, playing A skips to B,
     * then to C, which loads; with all three missing, the third miss resets the counter and stops.
     * A null song only clears current and refreshes the screens.
     */
    internal fun playSong(song: Song?) {
        current = song
        //update session metadata
        updateMetadata()
        refresh()
        // Set before the file check, so it reads true even when nothing ends up playing.
        preferenceHelper.setPlayingSong(true)
        song?.let { sng ->
            val f = File(sng.path)
            if (f.exists())
                prepareSong { play() }
            else if (++failedLoads < playingList.size)
                playNextSong()
            else
                failedLoads = 0
        }
    }

    /**
     * Takes a raw PlaybackStateCompat state constant, such as 3 for playing or 2 for paused.
     */
    fun setState(state: Int) = updatePlaybackState(state)

    /** The media session's playback state; an empty state while no session has one. */
    fun getPlaybackState(): PlaybackStateCompat =
        mediaSessionCompat?.controller?.playbackState ?: PlaybackStateCompat.Builder().build()

    /**
     * Every call marks the session active. For state 3 the current song goes into the extras and
     * the offered actions are play-pause and pause (512 | 2); any other state offers play-pause
     * and play (512 | 4). The position is always -1, unknown, with speed 0.
     */
    private fun updatePlaybackState(state: Int) {
        mediaSessionCompat?.isActive = true

        val customActions = ArrayList<PlaybackStateCompat.CustomAction>()
        val bundle: Bundle?
        val actions: Long
        if (state == 3) {
            bundle = Bundle()
            // When current is null, the key holds null.
            bundle.putParcelable("com.elmeza.volume.booter.equalizercurrent_song", current)
            actions = 512L or 2L
        } else {
            bundle = null
            actions = 512L or 4L
        }
        val elapsedRealtime = SystemClock.elapsedRealtime()
        mediaSessionCompat?.let {
            it.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setState(state, -1L, 0f, elapsedRealtime).setBufferedPosition(0L)
                    .setActions(actions).setErrorMessage(0, null)
                    .apply { customActions.forEach { addCustomAction(it) } }
                    .setActiveQueueItemId(-1L).setExtras(bundle).build()
            )
        }
    }

    /**
     * Unlike pause, this runs whether or not something is playing: it releases focus, pauses,
     * publishes the song, marks the state stopped (1) and reloads the current song without
     * starting it.
     */
    fun stopMusic() {

        updateWidget(this, Widget4x3Provider::class.java, "com.elmeza.volume.booter.equalizer.pause")
        updateWidget(this, Widget2x2Provider::class.java, "com.elmeza.volume.booter.equalizer.pause")
        updateWidget(this, Widget4x2Provider::class.java, "com.elmeza.volume.booter.equalizer.pause")

        preferenceHelper.setPlayingSong(false)

        if (Build.VERSION.SDK_INT >= 26) {
            AudioFocusHelper.focusRequest?.let {
                AudioFocusHelper.audioManager?.abandonAudioFocusRequest(it)
            }
        } else {
            AudioFocusHelper.audioManager?.abandonAudioFocus(this)
        }
        updateMetadata()
        mediaPlayerCustom.pause()

        // The current song is published first; only when the queue is empty is it then replaced by
        // null, which also clears current.
        updateCurrentSong(current)

        mediaSessionCompat?.isActive = false

        if (playingList.isEmpty())
            updateCurrentSong(null)

        updatePlaybackState(1)
        prepareSong(null)


        // Removes the service's foreground notification along with the foreground state.
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    /**
     * postValue lets this run from any thread; observers see only the latest of several quick
     * posts. When isPlaying throws, the song is posted as not playing.
     */
    private fun updateCurrentSong(song: Song?) {

        current = song

        try {
            currentSongState.postValue(Pair(song, isPlaying()))
        } catch (_: Exception) {
            currentSongState.postValue(Pair(current, false))
        }
    }

    /**
     * Broadcasts only when the launcher shows at least one widget of this provider; the explicit
     * intent carries the play or pause action in ACTION_CONTROLLER.
     */
    private fun updateWidget(context: Context, widgetProvider: Class<*>, action: String) {
        val widgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = widgetManager.getAppWidgetIds(ComponentName(context, widgetProvider))

        if (appWidgetIds.isNotEmpty()) {
            val intent = Intent(context, widgetProvider)
            intent.action = "MUSIC_CONTROLLER"
            intent.putExtra("ACTION_CONTROLLER", action)
            context.sendBroadcast(intent)
        }

    }

    /**
     * Set by the screens that show the bar; pause tells it to stop, and it stays null until a
     * screen sets it.
     */
    var visualizerView: SoundVisualizerBarView? = null
    val visualizer: SoundVisualizerBarView? get() = visualizerView
    /** The Volume tab's name for [visualizerView]. */
    var soundVisualizerBar: SoundVisualizerBarView?
        get() = visualizerView
        set(value) { visualizerView = value }

    /**
     * Only intents with an action start ServiceActionHandler on the main scope. START_STICKY lets
     * the system recreate the service with a null intent, which is then ignored.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && intent.action != null) {
            @Suppress("UNCHECKED_CAST")
            serviceScope.launch(block = ServiceActionHandler(intent, this, null) as suspend CoroutineScope.() -> Unit)
        }
        return START_STICKY
    }


    override fun onTaskRemoved(rootIntent: Intent?) {
        Log.d("VolumeBoosterService", "onTaskRemoved")
        super.onTaskRemoved(rootIntent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Log.d("VolumeBoosterService", "onUnbind")

        return super.onUnbind(intent)
    }

    /**
     * The sleep timer is cleared, pending coroutine work is dropped and the notification with id
     * 1669 is removed. Each audio effect is released and nulled, so the next attach starts from
     * none. The custom player's listeners are cleared before its reset, then the plain player and
     * the session are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("VolumeBoosterService", "onDestroy")

        preferenceHelper.setSleepTimer(-1L)
        timerSleep.handler.removeCallbacks(timerSleep.runnable)
        timerSleep.remainingTime = 0L
        serviceScope.cancel()
        notificationManager?.cancel(1669)
        // Release audio effects
        EqualizerToggleLogger.equalizer?.release()
        EqualizerToggleLogger.equalizer = null
        EqualizerToggleLogger.bassBoost?.release()
        EqualizerToggleLogger.bassBoost = null
        EqualizerToggleLogger.virtualizer?.release()
        EqualizerToggleLogger.virtualizer = null
        mediaPlayerCustom.onCompletionListener = null
        mediaPlayerCustom.onPreparedListener = null
        mediaPlayerCustom.reset()

        mediaPlayer.release()
        mediaSessionCompat?.let { it.release() }

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)


        try {
            // Throws IllegalArgumentException when the receiver was never registered; the
            // exception is only logged.
            unregisterReceiver(widgetReceiver)
        } catch (e: IllegalArgumentException) {
            Log.e("Error", "widgetReceiver not registered: " + e.message)
        }


    }

    /**
     * Delivered on the main thread. A payload of the wrong type is ignored, ACTION_STOP_MUSIC acts
     * only while playing, ACTION_REFRESH_NOTIFICATION only logs, and other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaInteractiveEvent(event: MediaInteractiveEvent) {
        Log.d("VolumeBoosterService", "onMediaInteractiveEvent")

        val data = event.data
        when (event.action) {
            "ACTION_DELETE_SONG" -> {
                Log.d("VolumeBoosterService", "ACTION_DELETE_SONG")
                if (data is Song) {
                    removeSong(data)
                }
            }
            "ACTION_DELETE_ALBUM" -> {
                Log.d("VolumeBoosterService", "ACTION_DELETE_ALBUM")
                if (data is Album) {
                    // Album and folder deletions go through removeSongs, so the current song keeps
                    // playing even if it belongs to them.
                    removeSongs(data.songs)
                }
            }
            "ACTION_STOP_MUSIC" -> {
                if (isPlaying()) {
                    stopMusic()
                    Log.d("VolumeBoosterService", "ACTION_STOP_MUSIC")
                }

            }

            "ACTION_REFRESH_NOTIFICATION" -> Log.d(
                "VolumeBoosterService",
                "ACTION_REFRESH_NOTIFICATION"
            )

            "ACTION_DELETE_FOLDER" -> {
                Log.d("VolumeBoosterService", "ACTION_DELETE_FOLDER")
                if (data is Folder) {
                    removeSongs(data.songs)
                }
            }
        }

    }
}
