package dropbox

import android.content.Context
import com.dropbox.core.android.Auth
import com.dropbox.core.android.AuthActivity
import com.dropbox.core.v2.DbxClientV2
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.FolderMetadata
import com.elmeza.volume.booter.equalizer.data.model.reponse.FileState
import com.elmeza.volume.booter.equalizer.vm.DropboxViewModel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import state.FileStateError
import state.FileStateIdle
import state.FileStateSuccess
import java.io.File
import java.util.Date

/**
 * The import's chain below its screen: sign-in result, the SDK's client listing a folder of the
 * local replacement, and the download into the app's Dropbox folder.
 */
@RunWith(RobolectricTestRunner::class)
class DropboxImportTest {
    private lateinit var context: Context
    private lateinit var server: File
    private val song = ByteArray(3000) { (it * 7).toByte() }

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        server = File(context.cacheDir, "server").apply { mkdirs() }
        File(server, "song.mp3").writeBytes(song)
        File(server, "notes.txt").writeText("not audio")
        File(server, "Album").mkdirs()
        File(server, "Album/track.mp3").writeBytes(byteArrayOf(1, 2, 3))
        context.getSharedPreferences(DropboxClientFactory.PREFS, Context.MODE_PRIVATE).edit()
            .putString(DropboxClientFactory.SERVER_FOLDER, server.path).commit()
        AuthActivity.result = null
    }

    @After
    fun tearDown() {
        AuthActivity.result = null
    }

    private fun signedInClient(): DbxClientV2 {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        DropboxComponent(activity).authManager.value.startAuthorization(activity)
        val credential = Auth.getDbxCredential()
        assertNotNull(credential)
        val session = DropboxSession(activity)
        session.account.token = credential!!.accessToken
        return client.DropboxClient(session.clientFactory.value.config()!!, session.account.token)
    }

    private fun load(path: String): Pair<FileState, List<com.dropbox.core.v2.files.Metadata>?> {
        val viewModel = DropboxViewModel()
        viewModel.loadFolder(signedInClient(), path)
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.fileState.value == FileStateIdle && System.currentTimeMillis() < end) Thread.sleep(20)
        return viewModel.fileState.value to viewModel.fileList.value
    }

    @Test
    fun signInListsRootAndSubFolderAndDownloadWritesTheSameBytes() {
        val (state, root) = load("")
        assertEquals(FileStateSuccess, state)
        assertEquals(listOf("Album", "notes.txt", "song.mp3"), root!!.map { it.name })
        assertTrue(root[0] is FolderMetadata)

        val (subState, sub) = load((root[0] as FolderMetadata).pathLower!!)
        assertEquals(FileStateSuccess, subState)
        assertEquals(listOf("track.mp3"), sub!!.map { it.name })

        val result = downloadFile("", context, root[2] as FileMetadata, signedInClient())
        val target = File(context.getExternalFilesDir(null), "Dropbox/song.mp3")
        assertEquals(DownloadSuccess(target), result)
        assertArrayEquals(song, target.readBytes())
    }

    @Test
    fun withoutSignInNoCredential() {
        assertNull(Auth.getDbxCredential())
    }

    @Test
    fun missingFolderGivesErrorState() {
        val (state, list) = load("/nowhere")
        assertTrue(state is FileStateError)
        assertNull(list)
    }

    @Test
    fun fileTheServerDoesNotHaveGivesFailureAndLeavesNoFile() {
        val gone = FileMetadata("gone.mp3", "id:1", Date(0), Date(0), "0123456789a", 5, "/gone.mp3", "/gone.mp3",
            null, null, null, null, null, true, null, null, null, null, null)
        val result = downloadFile("", context, gone, signedInClient())
        assertTrue(result is DownloadFailure)
        assertTrue(!File(context.getExternalFilesDir(null), "Dropbox/gone.mp3").exists())
    }
}
