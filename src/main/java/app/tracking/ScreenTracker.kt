/*
 * Reports screen views to Firebase Analytics as a screen_view event with the name under
 * screen_name. Each call looks up the shared FirebaseAnalytics instance for the given context.
 */
package app.tracking

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object ScreenTracker {
    /**
     * Logs a screen_view event with the screen's name through Firebase Analytics.
     */
    @JvmStatic
    fun logScreen(context: Context, screenName: String) {
        val params = Bundle()
        params.putString("screen_name", screenName)
        FirebaseAnalytics.getInstance(context).logEvent("screen_view", params)
    }
}
