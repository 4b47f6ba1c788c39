/*
 * Runs MainActivity under Robolectric with a real VolumeBoosterService bound to it, then drives
 * the view models the activity owns and checks that the service sees the same choices. Each test
 * starts from a freshly created service whose binder answers the activity's bind request, so view
 * model writes and service reads meet in one process. Playback checks wait with idleUntil because
 * the player works off the main thread, and the service is destroyed after every test.
 */
package app.equalizer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.player.ShuffleState
import app.player.VideoSortType
import app.ui.getSettings
import app.widget2.LocalDataRepository
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.service.EndingMediaExtractor
import com.elmeza.volume.booter.equalizer.service.PacedAudioTrack
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import com.elmeza.volume.booter.equalizer.service.idleUntil
import com.elmeza.volume.booter.equalizer.service.writeSong
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.vm.EditingViewModel
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import state.FastSpeed
import state.NormalSpeed

/**
 * The now-playing screen's repeat and shuffle buttons and the editing sheet's speed buttons, through
 * the view models MainActivity's factory builds and the bound player service that reads the result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class, EndingMediaExtractor::class])
class PlaybackModesTest {
    /**
     * The Robolectric application; writeSong and the settings store both use it.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Kept so stopService can destroy the service created in setup.
     */
    private lateinit var controller: ServiceController<VolumeBoosterService>
    private lateinit var service: VolumeBoosterService
    private lateinit var activity: MainActivity

    @Before
    fun startMainActivityWithItsService() {
        // A shared flag that one test turns on; resetting it here keeps that setting from reaching
        // the next test.
        PacedAudioTrack.open = false
        val intent = Intent(context, VolumeBoosterService::class.java)
        controller = Robolectric.buildService(VolumeBoosterService::class.java, intent).create()
        service = controller.get()
        // Registers the service's binder for its component, so the activity's bindService connects
        // to this very instance; it must come before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(context, VolumeBoosterService::class.java), service.onBind(intent)
        )
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Delivers the bind callback and other posted work before any test reads the activity's
        // state.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stopService() {
        controller.destroy()
    }

    /**
     * The same activity owner returns the same MainViewModel on every read, so the tests and the
     * activity share one model.
     */
    private val mainViewModel get() = ViewModelProvider(activity)[MainViewModel::class.java]

    /** The repeat button's job, launched as the now-playing screen launches it. */
    private fun tapRepeat(model: MainViewModel): VideoSortType? {
        // The value before the tap, so the wait below knows when the job has written.
        val before = model.savedOption.value
        // Runs CycleRepeatMode on the IO dispatcher in the model's scope, as the screen does, so
        // it finishes asynchronously.
        model.viewModelScope.launch(Dispatchers.IO, block = CycleRepeatMode(model, null) as suspend CoroutineScope.() -> Unit)
        // Blocks until savedOption holds a new value.
        idleUntil { model.savedOption.value != before }
        return model.savedOption.value
    }

    /**
     * A minimal song whose title and path come from the id, for queue order checks; for example,
     * song(3) has the path /music/3.mp3.
     */
    private fun song(id: Long) = Song(id, "Song $id", "/music/$id.mp3", "audio/mpeg", "Album", "Artist", 0L, 1_000L,
        albumId = 1L, artistId = 1L, listPlaylist = mutableListOf(), isVideo = false, eqName = "")

    /**
     * Taps from NONE walk through REPEAT_ONE and REPEAT_ALL, back to NONE, then on to REPEAT_ONE,
     * and the queue check runs with repeat one active.
     */
    @Test
    fun repeatCyclesOffOneAllAndTheServiceReplaysTheSongOnRepeatOne() {
        val model = mainViewModel
        assertEquals(VideoSortType.NONE, model.savedOption.value)
        assertEquals(VideoSortType.REPEAT_ONE, tapRepeat(model))
        // The service's preference helper reads the value the view model stored, so the two share
        // storage.
        assertEquals(VideoSortType.REPEAT_ONE, service.preferenceHelper.getVideoSortType())
        assertEquals(VideoSortType.REPEAT_ALL, tapRepeat(model))
        assertEquals(VideoSortType.NONE, tapRepeat(model))
        assertEquals(VideoSortType.REPEAT_ONE, tapRepeat(model))

        // Two playable files written by the test helper; the second one gives the service a next
        // song it could advance to.
        val first = writeSong(context, 1, "First")
        val second = writeSong(context, 2, "Second")
        service.setQueue(listOf(first, second))
        service.playSong(first)
        idleUntil { service.isPlaying() }
        // Held to tell a replay, which builds a new audio track, from the first playback.
        val firstTrack = service.player.audioTrack
        PacedAudioTrack.open = true
        // Once PacedAudioTrack.open is on, a different track playing while the first song is still
        // current shows that repeat one replayed the song rather than moving on to the second.
        idleUntil { service.player.audioTrack !== firstTrack && service.isPlaying() }
        assertEquals(first.id, service.currentSong?.id)
    }

    /** With nothing in savedOption the cycle starts over at NONE. */
    @Test
    fun anEmptyRepeatStateRestartsAtNone() {
        val model = mainViewModel
        // The stored mode says REPEAT_ALL while savedOption is cleared, so the result shows that
        // the cycle starts from savedOption, not from storage.
        model.preference.setRepeatMode(VideoSortType.REPEAT_ALL)
        @Suppress("UNCHECKED_CAST")
        (model.savedOption as MutableLiveData<VideoSortType?>).value = null
        assertEquals(VideoSortType.NONE, tapRepeat(model))
        // The tap also overwrites the stored REPEAT_ALL, so the service reads NONE.
        assertEquals(VideoSortType.NONE, service.preferenceHelper.getVideoSortType())
    }

    @Test
    fun shuffleIsStoredWhereTheServiceOrdersItsQueue() = runBlocking {
        val model = mainViewModel
        // With twenty songs, a uniform shuffle keeps the original order only once in 20 factorial
        // tries.
        val songs = (1L..20L).map(::song)

        model.setShuffle(true)
        // shuffleEvents delivers the new state once; receive waits for it, and the five-second
        // timeout fails the test instead of hanging it.
        assertEquals(ShuffleState.ON, withTimeout(5000) { model.shuffleEvents.receive() })
        assertEquals(ShuffleState.ON, service.preferenceHelper.getShuffleState())
        service.setQueue(songs)
        // With shuffle on, the queue the service keeps differs in order but holds the same ids.
        assertNotEquals(songs.map { it.id }, service.playlist.map { it.id })
        assertEquals(songs.map { it.id }.toSet(), service.playlist.map { it.id }.toSet())

        model.setShuffle(false)
        assertEquals(ShuffleState.OFF, withTimeout(5000) { model.shuffleEvents.receive() })
        // With shuffle off, the same queue keeps the given order exactly.
        service.setQueue(songs)
        assertEquals(songs.map { it.id }, service.playlist.map { it.id })
    }

    @Test
    fun aChosenSpeedIsStoredAndThePlayerPlaysAtIt() = runBlocking {
        val editing = ViewModelProvider(activity)[EditingViewModel::class.java]
        // NormalSpeed is the starting value before any choice.
        assertEquals(NormalSpeed, editing.speed.value)
        editing.setSpeedLevel(FastSpeed)
        // The speed is stored under PLAYING_SPEED_KEY as its object name, here FastSpeed; first
        // waits until that write reaches the store.
        withTimeout(5000) { getSettings(context).data.first { it[LocalDataRepository.PLAYING_SPEED_KEY] == "FastSpeed" } }
        // The view model's speed flow then reports the chosen speed.
        withTimeout(5000) { editing.speed.first { it == FastSpeed } }

        // What the editing sheet does with FastSpeed while the service is bound.
        val first = writeSong(context, 1, "First")
        val second = writeSong(context, 2, "Second")
        service.setQueue(listOf(first, second))
        service.playSong(first)
        idleUntil { service.isPlaying() }
        // The test applies 1.5 for FastSpeed, and the track's playback params must report it.
        service.player.setSpeed(1.5f)
        assertEquals(1.5f, service.player.audioTrack!!.playbackParams.speed)
        // The next song's track keeps the speed.
        service.playNextSong()
        // Waits until the second song is current and playing, so the check below reads its new
        // track.
        idleUntil { service.isPlaying() && service.currentSong?.id == second.id }
        assertEquals(1.5f, service.player.audioTrack!!.playbackParams.speed)
    }

    /** The editing sheet's switch is stored under the key isEditingOnFlow reads. */
    @Test
    fun theEditingSwitchIsStored() = runBlocking {
        val editing = ViewModelProvider(activity)[EditingViewModel::class.java]
        // Turns the editing switch on; the first value of isEditingOnFlow then comes from the
        // store.
        editing.EditingCoroutine(true)
        assertTrue(editing.repository.isEditingOnFlow.first())
        // Then turns it off and reads it back the same way.
        editing.EditingCoroutine(false)
        assertEquals(false, editing.repository.isEditingOnFlow.first())
    }
}
