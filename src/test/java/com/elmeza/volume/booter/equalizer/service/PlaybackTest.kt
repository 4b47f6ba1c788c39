package com.elmeza.volume.booter.equalizer.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import app.player.VideoSortType
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.receiver.MediaButtonIntentReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** A song is a file the test writes, with its length registered on Robolectric's MediaPlayer. */
fun writeSong(context: Context, id: Long, name: String, durationMs: Int = 60_000): Song {
    val file = File(context.filesDir, "$name.mp3").apply { writeBytes(ByteArray(16)) }
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(durationMs, 0))
    return Song(id, name, file.path, "audio/mpeg", "Album", "Artist", 0L, durationMs.toLong(),
        albumId = 1L, artistId = 1L, listPlaylist = mutableListOf(), isVideo = false, eqName = "")
}

/** The player prepares off the main thread and reports back on it. */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerTestApplication::class)
class PlaybackTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var service: VolumeBoosterService
    private lateinit var first: Song
    private lateinit var second: Song

    @Before
    fun startWithTwoSongs() {
        service = Robolectric.buildService(VolumeBoosterService::class.java).create().get()
        first = writeSong(context, 1, "First", durationMs = 1_000)
        second = writeSong(context, 2, "Second", durationMs = 1_000)
        service.setQueue(listOf(first, second))
        service.playSong(first)
        idleUntil { service.isPlaying() }
    }

    private fun command(action: String) {
        service.onStartCommand(Intent(action), 0, 1)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun queuePlaysThroughSkipAndRewindWithItsNotification() {
        assertTrue(service.isPlaying())
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        val notification = manager.getNotification(1669)
        assertEquals("First", notification.extras.getString("android.title"))
        assertEquals(listOf("Previous", "PauseOrPause", "Next"), notification.actions.map { it.title.toString() })

        command("com.elmeza.volume.booter.equalizer.skip")
        idleUntil { service.isPlaying() }
        assertEquals(second.id, service.currentSong?.id)
        assertEquals("Second", manager.getNotification(1669).extras.getString("android.title"))

        command("com.elmeza.volume.booter.equalizer.`rewind`")
        idleUntil { service.isPlaying() }
        assertEquals(first.id, service.currentSong?.id)
    }

    @Test
    fun pauseActionAndMediaButtonPause() {
        command("com.elmeza.volume.booter.equalizer.pause")
        assertFalse(service.isPlaying())

        command("com.elmeza.volume.booter.equalizer.play")
        assertTrue(service.isPlaying())
        MediaButtonIntentReceiver().onReceive(context, Intent(Intent.ACTION_MEDIA_BUTTON)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE)))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(service.isPlaying())
    }

    @Test
    fun repeatOneReplaysAndNoRepeatStopsAtTheEnd() {
        service.preferenceHelper.setVideoSortType(VideoSortType.REPEAT_ONE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
        idleUntil { service.isPlaying() }
        assertEquals(first.id, service.currentSong?.id)

        service.preferenceHelper.setVideoSortType(VideoSortType.NONE)
        command("com.elmeza.volume.booter.equalizer.skip")
        idleUntil { service.isPlaying() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
        idleUntil { false }
        assertEquals(second.id, service.currentSong?.id)
        assertFalse(service.isPlaying())
    }
}
