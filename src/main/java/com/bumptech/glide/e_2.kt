package com.bumptech.glide

import android.app.Activity
import android.content.Intent

/**
 * The app's activity helpers (R8 moved them into this package; they are not Glide's).
 */
object e_2 {
    /** Starts the intent from the activity. */
    @JvmStatic
    fun A(activity: Activity, intent: Intent) = activity.startActivity(intent)
}
