/*
 * Holds the FirebaseAnalytics instance, fetched once when the helper is built; getInstance gives
 * every helper the same one.
 */
package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics access: Firebase Analytics of [context]. */
class AnalyticsHelper(@JvmField val context: Context) {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
