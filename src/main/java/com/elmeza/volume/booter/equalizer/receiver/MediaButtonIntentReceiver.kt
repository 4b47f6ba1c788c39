package com.elmeza.volume.booter.equalizer.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import app.settings.AppPreferences

/**
 * Media buttons and the large widget's player buttons: each becomes one of the player service's
 * actions (play, pause, skip, `rewind`), sent to the service's receiver in this app.
 */
class MediaButtonIntentReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = when (intent.action) {
            Intent.ACTION_MEDIA_BUTTON -> fromKey(context, intent)
            PLAY, PAUSE, SKIP, REWIND -> intent.action
            else -> null
        } ?: return
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }

    @Suppress("DEPRECATION")
    private fun fromKey(context: Context, intent: Intent): String? {
        val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return null
        if (event.action != KeyEvent.ACTION_DOWN) return null
        return when (event.keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY -> PLAY
            KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_STOP -> PAUSE
            KeyEvent.KEYCODE_MEDIA_NEXT -> SKIP
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> REWIND
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_HEADSETHOOK ->
                if (AppPreferences(context).isPlayingSong()) PAUSE else PLAY
            else -> null
        }
    }

    companion object {
        const val PLAY = "com.elmeza.volume.booter.equalizer.play"
        const val PAUSE = "com.elmeza.volume.booter.equalizer.pause"
        const val SKIP = "com.elmeza.volume.booter.equalizer.skip"
        const val REWIND = "com.elmeza.volume.booter.equalizer.`rewind`"
    }
}
