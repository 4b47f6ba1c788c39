/*
 * Lazily built Dropbox state. DropboxComponent makes the sign-in manager from APP_KEY on first
 * use, and DropboxSession makes the client factory on first use and holds an account whose token
 * stays null until set. config builds the request configuration that sends every request through
 * LocalDropboxRequestor, rooted at a folder taken from preferences.
 */
package dropbox

import android.content.Context
import com.dropbox.core.DbxRequestConfig
import java.io.File

/** Dropbox's sign-in entry, built when first used. */
class DropboxComponent(context: Context) {
    val authManager: Lazy<DropboxAuthManager> = lazy { DropboxAuthManager(DropboxClientFactory.APP_KEY) }
}

/** The signed-in account: the access token the sign-in handed back. */
class DropboxAccount {
    var token: String? = null
}

/** The request configuration of the app's Dropbox client. */
class DropboxClientFactory(private val context: Context) {

    /**
     * The SDK's requests go to the folder named by the "server_folder" setting (preferences
     * "dropbox"), through the local replacement of Dropbox's files routes.
     */
    fun config(): DbxRequestConfig? {
        // Without a stored server_folder value, the folder falls back to dropbox-server inside the
        // app's private files directory.
        val folder = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(SERVER_FOLDER, null) ?: File(context.filesDir, "dropbox-server").path
        return DbxRequestConfig.newBuilder("volume-booster-equalizer")
            .withHttpRequestor(LocalDropboxRequestor(File(folder)))
            .build()
    }

    companion object {
        const val APP_KEY = "volume-booster-equalizer"
        const val PREFS = "dropbox"
        const val SERVER_FOLDER = "server_folder"
    }
}

/** The Dropbox session of a screen: its client factory and its account. */
class DropboxSession(context: Context) {
    val clientFactory: Lazy<DropboxClientFactory> = lazy { DropboxClientFactory(context.applicationContext) }
    val account = DropboxAccount()
}
