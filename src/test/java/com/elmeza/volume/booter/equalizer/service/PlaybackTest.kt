/*
 * Robolectric tests that drive VolumeBoosterService through its queue, notification actions, media
 * session, media button receiver, repeat modes and surround speakers. Each song is a small file
 * that writeSong registers with the shadow player, the shadow extractor and a pass-through
 * decoder, so playback runs over samples that all equal 1000. PacedAudioTrack's static gate holds
 * every write while it is shut, which keeps a song playing until a test opens it. @Before resets
 * the gate and the captured writes, because they live in a companion shared by all tests.
 * idleUntil polls the main looper while the player's threads work.
 */
package com.elmeza.volume.booter.equalizer.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCallback
import app.player.VideoSortType
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.receiver.MediaButtonIntentReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ServiceController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import app.audio.PlayerState
import app.audio.SpeakerPosition
import android.media.AudioTrack
import android.media.MediaExtractor
import android.media.MediaFormat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * A song is a file the test writes: its stereo samples (all 1000) are what Robolectric's extractor
 * hands out, and the decoder registered here passes them through as PCM.
 */
fun writeSong(context: Context, id: Long, name: String, durationMs: Int = 1_000, channels: Int = 2): Song {
    // What plays comes from the shadows registered below for this path, not from these 16 bytes.
    val file = File(context.filesDir, "$name.mp3").apply { writeBytes(ByteArray(16)) }
    val source = DataSource.toDataSource(file.path)
    // Gives the shadow MediaPlayer a duration for this source and no preparation delay.
    ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(durationMs, 0))
    val format = MediaFormat.createAudioFormat("audio/mpeg", 44_100, channels)
    // KEY_DURATION is in microseconds, so 1_000 ms becomes 1_000_000.
    format.setLong(MediaFormat.KEY_DURATION, durationMs * 1000L)
    // Four bytes a frame, two 16-bit channels, whatever channels says: for 1_000 ms that is
    // 176,400 bytes, or 88,200 shorts of value 1000. A mono song therefore carries the same
    // buffer.
    val pcm = ByteBuffer.allocate(44_100 * 4 * durationMs / 1000).order(ByteOrder.nativeOrder())
    while (pcm.hasRemaining()) pcm.putShort(1000)
    ShadowMediaExtractor.addTrack(source, format, pcm.array())
    // The decoder copies each input buffer straight to its output and uses 8192-byte buffers, so
    // the extractor's shorts reach the player unchanged as PCM.
    ShadowMediaCodec.addDecoder("audio/mpeg", ShadowMediaCodec.CodecConfig(8192, 8192) { input, output -> output.put(input) })
    return Song(id, name, file.path, "audio/mpeg", "Album", "Artist", 0L, durationMs.toLong(),
        albumId = 1L, artistId = 1L, listPlaylist = mutableListOf(), isVideo = false, eqName = "")
}

/** The player prepares off the main thread and reports back on it. */
fun idleUntil(condition: () -> Boolean) {
    // Gives up after ten seconds without failing, and the assertions that follow report the
    // timeout. The sleep lets the player's threads run between looper turns, and the last idle
    // runs whatever they posted after the condition turned true.
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The AudioTrack paces the player as a device's would: a write waits while the track plays and
 * the gate is shut, so a song stays playing until the test lets it run to its end.
 */
@Implements(AudioTrack::class)
class PacedAudioTrack : ShadowAudioTrack() {
    @RealObject
    lateinit var track: AudioTrack

    @Implementation
    protected fun native_write_short(data: ShortArray, offset: Int, size: Int, format: Int, blocking: Boolean): Int {
        // Copies the written range so that later changes to the caller's array don't alter it; the
        // queue keeps everything written since the last clear.
        written.add(data.copyOfRange(offset, offset + size))
        // Holds the writing thread while the gate is shut. A pause or stop leaves
        // PLAYSTATE_PLAYING and lets the write return.
        while (!open && track.playState == AudioTrack.PLAYSTATE_PLAYING) Thread.sleep(5)
        // Reports the whole range as written.
        return size
    }

    companion object {
        /**
         * Volatile because tests flip it on the test thread while the writing thread reads it in
         * the loop above.
         */
        @Volatile
        var open = false
        /**
         * A concurrent queue, because the decode thread adds to it while the test thread sums and
         * reads it.
         */
        val written = ConcurrentLinkedQueue<ShortArray>()
    }
}

/**
 * On a device the extractor reports no track once it has advanced past its last sample;
 * Robolectric's keeps reporting the selected one, so this one stops at the end as a device does.
 */
@Implements(MediaExtractor::class)
class EndingMediaExtractor : ShadowMediaExtractor() {
    /** A one-byte read (which moves nothing) tells whether a sample is left. */
    @Implementation
    override fun getSampleTrackIndex(): Int {
        val track = super.getSampleTrackIndex()
        return if (track >= 0 && super.readSampleData(ByteBuffer.allocate(1), 0) < 0) -1 else track
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerTestApplication::class, shadows = [PacedAudioTrack::class, EndingMediaExtractor::class])
class PlaybackTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var controller: ServiceController<VolumeBoosterService>
    private lateinit var service: VolumeBoosterService
    private lateinit var first: Song
    private lateinit var second: Song

    @Before
    fun startWithTwoSongs() {
        // Both companion values are static and outlive each test, so they are reset before
        // anything plays.
        PacedAudioTrack.open = false
        PacedAudioTrack.written.clear()
        controller = Robolectric.buildService(VolumeBoosterService::class.java).create()
        service = controller.get()
        first = writeSong(context, 1, "First", durationMs = 1_000)
        second = writeSong(context, 2, "Second", durationMs = 1_000)
        // Two one-second songs; with the gate shut, the first song stays playing, which is where
        // every test starts.
        service.setQueue(listOf(first, second))
        service.playSong(first)
        idleUntil { service.isPlaying() }
    }

    /** The player's decode thread ends with the service. */
    @After
    fun stopService() {
        controller.destroy()
    }

    private fun command(action: String) {
        // Delivers the action as if the service were started with it, with no flags and startId 1.
        service.onStartCommand(Intent(action), 0, 1)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun queuePlaysThroughSkipAndRewindWithItsNotification() {
        assertTrue(service.isPlaying())
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Reads the service's notification back by id 1669; its title extra and its action titles
        // must follow the current song.
        val notification = manager.getNotification(1669)
        assertEquals("First", notification.extras.getString("android.title"))
        assertEquals(listOf("Previous", "PauseOrPause", "Next"), notification.actions.map { it.title.toString() })

        command("com.elmeza.volume.booter.equalizer.skip")
        idleUntil { service.isPlaying() }
        assertEquals(second.id, service.currentSong?.id)
        assertEquals("Second", manager.getNotification(1669).extras.getString("android.title"))

        // Rewind from the second song goes back to the first.
        command("com.elmeza.volume.booter.equalizer.`rewind`")
        idleUntil { service.isPlaying() }
        assertEquals(first.id, service.currentSong?.id)
    }

    /** The session's callback, as the service's media session hands it the transport controls. */
    @Test
    fun mediaSessionPausesAndPlaysTheSongItIsHanded() {
        // Built directly rather than taken from the session; onPause must stop playback without
        // any looper idling.
        val callback = MediaSessionCallback(service, 1)
        callback.onPause()
        assertFalse(service.isPlaying())
        // The song to play travels as a parcelable under this extras key, alongside its media id.
        callback.onPlayFromMediaId("2", Bundle().apply { putParcelable("com.elmeza.volume.booter.equalizercurrent_song", second) })
        idleUntil { service.isPlaying() }
        assertEquals(second.id, service.currentSong?.id)
    }

    @Test
    fun dismissingTheNotificationStopsPlayback() {
        command("com.elmeza.volume.booter.equalizer.action.dismiss.notification")
        assertFalse(service.isPlaying())
    }

    @Test
    fun pauseActionAndMediaButtonPause() {
        command("com.elmeza.volume.booter.equalizer.pause")
        assertFalse(service.isPlaying())

        command("com.elmeza.volume.booter.equalizer.play")
        assertTrue(service.isPlaying())
        // Sends a KEYCODE_MEDIA_PAUSE key-down through the receiver, as a headset button would
        // arrive; the looper turn lets the service act on it.
        MediaButtonIntentReceiver().onReceive(context, Intent(Intent.ACTION_MEDIA_BUTTON)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE)))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(service.isPlaying())
    }

    @Test
    fun repeatOneReplaysAndNoRepeatStopsAtTheEnd() {
        service.preferenceHelper.setVideoSortType(VideoSortType.REPEAT_ONE)
        // A replay brings a new AudioTrack, so an instance that differs by identity from this one
        // shows that the song started again.
        val firstPlayer = service.player.audioTrack
        PacedAudioTrack.open = true
        // The gate shuts as the first play ends, before the main looper runs its completion, so
        // the replay stays playing until the skip below (else it could end and move on first).
        val deadline = System.currentTimeMillis() + 10_000
        // Polls without idling the main looper, for ten seconds at most.
        while (service.player.state != PlayerState.PLAYBACK_COMPLETED && System.currentTimeMillis() < deadline) Thread.sleep(5)
        PacedAudioTrack.open = false
        idleUntil { service.player.audioTrack !== firstPlayer && service.isPlaying() }
        assertEquals(first.id, service.currentSong?.id)

        // With repeat off, the skip moves to the second song, and opening the gate then lets that
        // song run out.
        service.preferenceHelper.setVideoSortType(VideoSortType.NONE)
        command("com.elmeza.volume.booter.equalizer.skip")
        idleUntil { service.isPlaying() }
        assertEquals(second.id, service.currentSong?.id)
        PacedAudioTrack.open = true
        // Once the last song completes, playback stops on it, and the queue does not wrap to the
        // first song.
        idleUntil { !service.isPlaying() }
        assertEquals(second.id, service.currentSong?.id)
        assertFalse(service.isPlaying())
    }

    /** When no song of the queue loads, each is tried once and the skipping stops (no endless prepare/next loop). */
    @Test
    fun aQueueWhereNoSongLoadsIsTriedOnceAndLeftAlone() {
        // Each song's data source now throws IOException when the shadow player prepares it.
        listOf(first, second).forEach { ShadowMediaPlayer.addException(DataSource.toDataSource(it.path), IOException("unreadable")) }
        service.playSong(second)
        // second failed, then first (the queue wraps), and there it stays.
        assertEquals(first.id, service.currentSong?.id)
    }

    /** Likewise when every song's file is gone from storage. */
    @Test
    fun aQueueWhoseFilesAreAllGoneIsTriedOnceAndLeftAlone() {
        // The files are gone, but the shadows still hold media info for their paths.
        listOf(first, second).forEach { File(it.path).delete() }
        service.playSong(second)
        assertEquals(first.id, service.currentSong?.id)
    }

    /** A mono song is read as stereo pairs and plays through. */
    @Test
    fun aMonoSongPlaysToItsEnd() {
        // channels = 1 changes only the format's channel count; the buffer is still 176,400 bytes.
        val mono = writeSong(context, 3, "Mono", channels = 1)
        service.setQueue(listOf(mono))
        // Drops what the first song wrote while it waited at the gate, so only the mono song's
        // writes count.
        PacedAudioTrack.written.clear()
        service.playSong(mono)
        PacedAudioTrack.open = true
        // 44_100 * 8 = 352,800 shorts. At the eight-channel frames the surround test reads, that
        // is the mono buffer's 88,200 shorts taken as 44,100 stereo pairs.
        idleUntil { PacedAudioTrack.written.sumOf { it.size } >= 44_100 * 8 }
        assertTrue(PacedAudioTrack.written.sumOf { it.size } >= 44_100 * 8)
    }

    @Test
    fun surroundPlaysOnlyTheSpeakersThatAreOn() {
        // Turns M3D on and FL off. Every sample is 1000, so a channel that holds zero in every
        // frame was silenced.
        service.audioPlayer.setSpeakerEnabled(SpeakerPosition.M3D, true)
        service.audioPlayer.setSpeakerEnabled(SpeakerPosition.FL, false)
        PacedAudioTrack.open = true
        // Runs the first song to its end, so every frame it writes is captured.
        idleUntil { service.player.state == PlayerState.PLAYBACK_COMPLETED }

        // Eight channels a frame: FL, FR, FC, LFE, BL, BR, SL, SR.
        val frames = PacedAudioTrack.written.flatMap { it.asList() }.chunked(8)
        // FR, at index 1, carries sound in some frame.
        assertTrue(frames.any { it[1] != 0.toShort() })
        // FL, at index 0, is zero in every frame.
        assertTrue(frames.all { it[0] == 0.toShort() })
    }
}
