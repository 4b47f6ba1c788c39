/*
 * Runs DropboxActivity against a folder in the cache directory that the test writes and names in
 * DropboxClientFactory's preferences, so listings and downloads come from local files. setUp
 * builds the tree fresh for each test and resets the static AuthActivity.result, and tearDown
 * resets it again. signedInScreen opens the screen, advances the clock past the sign-in wait and
 * cycles pause and resume so the screen comes back signed in. waitFor polls, idling the main
 * looper, for work that finishes off the main thread. shownNames and tapRow lay the list out at a
 * fixed size so that its rows exist as child views.
 */
package dropbox

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.equalizer.ui2.createBoundPlayerService
import app.setup.ActivityComponents
import com.dropbox.core.android.AuthActivity
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.ui.activity.DropboxActivity
import com.elmeza.volume.booter.equalizer.ui.activity.openSourcePicker
import com.elmeza.volume.booter.equalizer.ui.activity.tapSource
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The Dropbox screen (from MainActivity's source picker, or its own intent): signed in through the sign-in stand-in, listing the
 * local replacement's folder that the test sets, opening a folder, downloading a song and adding
 * it to the library, and a file the server no longer has.
 */
@RunWith(RobolectricTestRunner::class)
class DropboxActivityTest {
    private lateinit var context: Context
    private lateinit var server: File
    /**
     * The bytes follow it * 13, so a wrong or partial download does not compare equal.
     */
    private val song = ByteArray(4000) { (it * 13).toByte() }

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        // The tree: a song and a non-audio file at the root, and one track inside Album.
        server = File(context.cacheDir, "server").apply { mkdirs() }
        File(server, "song.mp3").writeBytes(song)
        File(server, "notes.txt").writeText("not audio")
        File(server, "Album").mkdirs()
        File(server, "Album/track.mp3").writeBytes(byteArrayOf(1, 2, 3))
        context.getSharedPreferences(DropboxClientFactory.PREFS, Context.MODE_PRIVATE).edit()
            .putString(DropboxClientFactory.SERVER_FOLDER, server.path).commit()
        AuthActivity.result = null
        createBoundPlayerService()
    }

    @After
    fun tearDown() {
        AuthActivity.result = null
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The limit uses wall-clock time, not the Robolectric clock, because the awaited work runs
        // on real threads.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A last idle runs callbacks posted by the step that satisfied the condition.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the screen, lets the sign-in run after its wait, and comes back to it signed in. */
    private fun signedInScreen(
        intent: Intent = Intent(context, DropboxActivity::class.java)
    ): Pair<ActivityController<DropboxActivity>, DropboxActivity> {
        val controller = Robolectric.buildActivity(DropboxActivity::class.java, intent).setup()
        val activity = controller.get()
        // Before sign-in the list is empty.
        assertEquals(0, activity.adapter.itemCount)
        // Advancing the paused main looper by 5 s runs the delayed sign-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Pausing and resuming lets the screen see the sign-in result, which then starts the root
        // listing.
        controller.pause().resume()
        waitFor("the root listing") { activity.adapter.itemCount > 0 }
        return controller to activity
    }

    private fun shownNames(activity: DropboxActivity): List<String> {
        val list = activity.binding.rcvDropbox
        // RecyclerView creates child rows only after measure and layout; 1080 by 1920 holds every
        // row these folders produce.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName)!!.text.toString() }
    }

    private fun tapRow(activity: DropboxActivity, name: String) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        val list = activity.binding.rcvDropbox
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvName)!!.text.toString() == name }
        row.performClick()
    }

    @Test
    fun signInListsTheFolderOpensASubFolderAndDownloadsASongIntoTheLibrary() {
        val picker = openSourcePicker()
        picker.tapSource("Dropbox")
        val intent = shadowOf(picker).nextStartedActivity
        assertEquals(DropboxActivity::class.java.name, intent.component!!.className)
        val (_, activity) = signedInScreen(intent)
        // Only audio / video files and folders are kept: notes.txt is left out.
        assertEquals(listOf("Album", "song.mp3"), shownNames(activity))

        tapRow(activity, "Album")
        waitFor("the sub-folder") { activity.adapter.items.map { (it as com.dropbox.core.v2.files.Metadata).name } == listOf("track.mp3") }
        // The stored path is lower-case even though the folder is named Album.
        assertEquals("/album", activity.currentPath)
        assertEquals(listOf("track.mp3"), shownNames(activity))

        // The header's back goes up a folder.
        activity.binding.header.btnBack.performClick()
        waitFor("the root again") { activity.adapter.itemCount == 2 }
        assertEquals(listOf("Album", "song.mp3"), shownNames(activity))

        tapRow(activity, "song.mp3")
        val target = File(context.getExternalFilesDir(null), "Dropbox/song.mp3")
        // downloadState becomes false once a download has finished.
        waitFor("the download") { activity.fileAdapter.downloadState == false }
        assertArrayEquals(song, target.readBytes())
        assertEquals(context.getString(R.string.notify_download_success, "song.mp3"), ShadowToast.getTextOfLatestToast())

        // The downloaded copy is now local: tapping it again adds it to the library and leaves.
        tapRow(activity, "song.mp3")
        waitFor("the screen to close") { activity.isFinishing }
        // The repository comes from the activity's generated component, the same one the screen
        // writes through.
        val repository = (activity.generatedComponent() as ActivityComponents).appComponents.localDataRepositoryProvider.get()
        waitFor("the song in the library") { repository.getSongs().any { it.path == target.path } }
        assertTrue(repository.getSongs().first { it.path == target.path }.isImportDevice)
    }

    @Test
    fun aFileTheServerNoLongerHasShowsTheFailure() {
        val (_, activity) = signedInScreen()
        // The file is deleted after the listing, so its row is still shown but the download fails.
        File(server, "song.mp3").delete()

        tapRow(activity, "song.mp3")
        waitFor("the failure toast") {
            ShadowToast.getTextOfLatestToast() == context.getString(R.string.notify_download_failed, "song.mp3")
        }
        // After a failure downloadState is null, not the false a finished download leaves.
        assertNull(activity.fileAdapter.downloadState)
    }
}
