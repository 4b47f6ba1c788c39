/*
 * Covers two flows. The first extracts a video's audio track into a library song, reached from
 * MainActivity's source picker or through VideoViewModel directly. The second is the
 * imported-files list (EqualizerFragment3), which lists a folder's audio files and adds the picked
 * ones to the library. Videos are seeded into the video table and, when needed, backed by a file
 * whose tracks are registered with ShadowMediaExtractor; the FileMediaExtractor shadow makes a
 * missing file fail. Tests wait with idleUntil for the asynchronous extraction, database writes
 * and fragment changes, then check the repository, the output file, the view model's events or the
 * toast.
 */
package app.equalizer.ui2

import android.content.Context
import android.media.MediaFormat
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModelProvider
import ads.CemAdManager
import app.setup.AppComponents
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.VideoEntity
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.ui.activity.SourcePlayingActivity
import com.elmeza.volume.booter.equalizer.ui.activity.openSourcePicker
import com.elmeza.volume.booter.equalizer.ui.activity.row
import com.elmeza.volume.booter.equalizer.ui.activity.tapSource
import com.elmeza.volume.booter.equalizer.vm.VideoViewModel
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import state.VideoConvertError
import state.VideoEvent
import java.io.File
import java.io.IOException
import java.time.Duration

/** As on a device, a path that names no file can't be opened. */
@Implements(android.media.MediaExtractor::class)
class FileMediaExtractor : ShadowMediaExtractor() {
    @Implementation
    override fun setDataSource(path: String) {
        // Fails before the parent shadow is reached, with the message that the tests later expect
        // verbatim in the toast and in the error state.
        if (!File(path).exists()) throw IOException("Failed to instantiate extractor.")
        // An existing file falls through to the tracks registered for its path.
        super.setDataSource(path)
    }
}

/**
 * Extracting audio from a video, reached from MainActivity's source picker, and the
 * imported-files list, opened by MainActivity's Wi-Fi and Dropbox files icons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileMediaExtractor::class])
class VideoAndImportedFilesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val components = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponents
    private val repository get() = components.localDataRepositoryProvider.get()
    private lateinit var activity: MainActivity
    private lateinit var picker: SourcePlayingActivity

    /**
     * The two arrays differ, so the output file shows which track's samples were copied.
     */
    private val audio = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)
    private val video = byteArrayOf(9, 9, 9, 9)

    private fun idleUntil(condition: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!condition() && System.currentTimeMillis() < deadline)
        // Each wait ends with a second on the shadow clock, so a following tap comes a second
        // after the last.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }

    /**
     * Runs before each test, so an extension lookup for mp3 returns audio/mpeg.
     */
    @Before
    fun mapMp3() {
        // The platform's own extension table.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp3", "audio/mpeg")
    }

    /**
     * Reified, so the type filter works inside this inline helper; single() fails if none or
     * several are shown.
     */
    private inline fun <reified T> shown(): T = activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** A video in the video table; with a file, the file holds an audio and a video track. */
    private fun storeVideo(name: String, withFile: Boolean): File {
        val file = File(context.cacheDir, "$name.mp4")
        if (withFile) {
            // The file must exist for the shadow to pass the path on; it holds the audio bytes
            // followed by the video bytes.
            file.writeBytes(audio + video)
            // The video track is registered before the audio one, so an extraction that took the
            // first track would copy the video bytes and fail the output check.
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.absolutePath), MediaFormat.createVideoFormat("video/avc", 320, 240), video)
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.absolutePath), MediaFormat.createAudioFormat("audio/mp4a-latm", 44_100, 2), audio)
        }
        // Without a file, File.length() is 0 and the row still points at the absent path.
        repository.database.videoDao().insertVideo(listOf(VideoEntity(7L, name, file.length(), 1L, 20_000L, "video/mp4", "320x240", file.absolutePath)))
        return file
    }

    /** MainActivity → source icon → the picker's "Video" row, shown in the picker's fragmentSource. */
    private fun openVideoPicker(): VideoPickerFragment {
        picker = openSourcePicker()
        picker.tapSource("Video")
        // Waits until the video list shows the single seeded video.
        idleUntil { picker.supportFragmentManager.fragments.filterIsInstance<VideoPickerFragment>().singleOrNull()?.adapter?.itemCount == 1 }
        val fragment = picker.supportFragmentManager.fragments.filterIsInstance<VideoPickerFragment>().single()
        // The list is hosted in the picker's fragmentSource container.
        assertEquals(picker.binding.fragmentSource.id, fragment.id)
        return fragment
    }

    /**
     * Fetched from the picker activity's store on each use, so picker must already be set.
     */
    private val videoViewModel get() = ViewModelProvider(picker)[VideoViewModel::class.java]

    @Test
    fun tappingAVideoExtractsItsAudioIntoTheLibrary() {
        storeVideo("clip", withFile = true)
        val fragment = openVideoPicker()
        assertEquals("clip", fragment.adapter.songs.single()!!.song.name)

        fragment.binding.sourceList.row(0).performClick()
        // The extracted audio is expected under the video's name with .mp3, in the app's external
        // music folder.
        val output = File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "clip.mp3")
        // Extraction and the library insert are asynchronous; the wait ends once a song with that
        // path exists.
        idleUntil { repository.getSongs().any { it.path == output.absolutePath } }

        // Only the audio track's samples went into the new file, and it is a library song now.
        assertArrayEquals(audio, output.readBytes())
        val song = repository.getSongs().single { it.path == output.absolutePath }
        assertEquals("clip.mp3", song.name)
        // The progress bar is hidden again when extraction ends.
        assertEquals(View.GONE, fragment.binding.progressBar.visibility)
        // The finished event may post after the song appears, so it gets its own wait.
        idleUntil { videoViewModel.events.value == VideoEvent }
        assertEquals(VideoEvent, videoViewModel.events.value)
    }

    @Test
    fun aVideoWhoseFileIsGoneGivesTheErrorAndNoSong() {
        storeVideo("gone", withFile = false)
        val fragment = openVideoPicker()
        fragment.binding.sourceList.row(0).performClick()
        // The error reaches the user as a toast.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Failed to instantiate extractor.", ShadowToast.getTextOfLatestToast())
        // A failed extraction adds no song.
        assertTrue(repository.getSongs().none { it.name == "gone.mp3" })
        assertEquals(View.GONE, fragment.binding.progressBar.visibility)
    }

    @Test
    fun extractingAMissingFileSendsTheErrorState() {
        val viewModel = VideoViewModel(context)
        // Called on a view model built directly, with no activity involved.
        viewModel.extractAudio(File(context.cacheDir, "none.mp4").absolutePath, File(context.cacheDir, "none.mp3").absolutePath, true, false)
        idleUntil { viewModel.events.value is VideoConvertError }
        assertEquals(VideoConvertError("Failed to instantiate extractor."), viewModel.events.value)
        // A failed extraction leaves no output file behind.
        assertFalse(File(context.cacheDir, "none.mp3").exists())
    }

    private fun openImported(title: String): EqualizerFragment3 {
        // The list is opened from MainActivity, which needs the ad manager and the bound service
        // in place before it is built.
        CemAdManager.instance = CemAdManager(context)
        createBoundPlayerService()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil()
        // Only the exact title Dropbox picks the Dropbox icon; any other title opens the Wi-Fi
        // list.
        activity.findViewById<View>(if (title == "Dropbox") R.id.imgDropboxFiles else R.id.imgWifiFiles)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is EqualizerFragment3 } }
        return shown()
    }

    @Test
    fun theWifiFolderListsItsAudioFiles() {
        // The folder that the Wi-Fi list reads, created under the app's external files directory.
        val folder = File(context.getExternalFilesDir(null), "WifiTransfer").apply { mkdirs() }
        File(folder, "upload.mp3").writeBytes(audio)
        // A non-audio file in the same folder, which the list must skip.
        File(folder, "notes.txt").writeText("not a song")

        val fragment = openImported("WifiTransfer")
        assertEquals("WifiTransfer", fragment.binding.toolbar.tvTitle.text.toString())
        // The loaded file list and the adapter rows both hold only the mp3.
        assertEquals(listOf("upload.mp3"), fragment.listSong.map { it.name })
        assertEquals(listOf("upload.mp3"), fragment.adapter.songs.map { it!!.song.name })
        assertEquals(View.GONE, fragment.binding.progressBar.visibility)

        // Rows carry a selection mark; a tap picks the song.
        fragment.binding.sourceList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil()
        // Selection is kept by file path.
        assertEquals(listOf(File(folder, "upload.mp3").absolutePath), fragment.selectedSongs.map { it.path })

        // The check adds it to the library as an imported song, then the list leaves.
        fragment.binding.toolbar.imgRight.performClick()
        idleUntil { activity.supportFragmentManager.fragments.none { it is EqualizerFragment3 } }
        assertTrue(activity.supportFragmentManager.fragments.none { it is EqualizerFragment3 })
        // The added song is flagged as imported from the device.
        assertTrue(repository.getSongs().single { it.path == File(folder, "upload.mp3").absolutePath }.isImportDevice)
    }

    @Test
    fun anEmptyFolderListsNothing() {
        // The folder exists but holds nothing.
        File(context.getExternalFilesDir(null), "Dropbox").mkdirs()
        val fragment = openImported("Dropbox")
        assertEquals("Dropbox", fragment.binding.toolbar.tvTitle.text.toString())
        assertEquals(0, fragment.adapter.itemCount)
        // The progress bar still hides when nothing is found.
        assertEquals(View.GONE, fragment.binding.progressBar.visibility)
    }
}
