package app.analytics

import android.content.Context
import app.tracking.ScreenTracker

/** Logs that the named screen was shown (ScreenTracker's screen_view event). */
fun Context.logEventScreen(screenName: String) = ScreenTracker.logScreen(this, screenName)
