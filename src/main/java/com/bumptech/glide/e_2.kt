package com.bumptech.glide

import android.app.Activity
import android.content.Intent
import com.elmeza.volume.booter.equalizer.R

/**
 * The app's activity helpers (R8 moved them into this package; they are not Glide's).
 */
object e_2 {
    /** Starts the intent from the activity. */
    @JvmStatic
    fun A(activity: Activity, intent: Intent) = activity.startActivity(intent)

    /** Shares the app's store link as text through the chooser. */
    @JvmStatic
    fun z(activity: Activity) = activity.startActivity(
        Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.setting_share_text)),
            null
        )
    )
}
