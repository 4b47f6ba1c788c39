// Stands in for Dropbox's sign-in (Auth.startOAuth2PKCE, which opens Dropbox's app or a browser
// on Dropbox's site), which can't be had here: it hands back a signed-in result the way
// AuthActivity does, in AuthActivity.result, for the activity's own result handling on resume.
package dropbox

import android.app.Activity
import android.content.Intent
import com.dropbox.core.android.AuthActivity

class DropboxAuthManager(private val appKey: String) {

    fun startAuthorization(activity: Activity) {
        AuthActivity.result = Intent()
            .putExtra("ACCESS_TOKEN", "local-token")
            .putExtra("ACCESS_SECRET", "local-secret")
            .putExtra("UID", "local-user")
            .putExtra("CONSUMER_KEY", appKey)
    }
}
