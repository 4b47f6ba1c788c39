/*
 * Requests audio focus for music playback. The AudioManager, and on API 26 and up the
 * AudioFocusRequest, are kept in shared fields, so giving up focus later can pass the same
 * request. The manager is looked up once, from the application context, and then reused.
 */
package audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

/** Audio focus for playback; the service gives it up through audioManager and focusRequest. */
object AudioFocusHelper {
    var audioManager: AudioManager? = null
    /**
     * Set only on API 26 and up. Below that, focus is tied to the listener and there is no request
     * object.
     */
    var focusRequest: AudioFocusRequest? = null

    /** Asks for full focus on behalf of listener; true when it is granted. */
    fun requestFocus(context: Context, listener: AudioManager.OnAudioFocusChangeListener): Boolean {
        // The application context is used so the cached manager holds no reference to an activity
        // or service.
        val manager = audioManager
            ?: (context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                .also { audioManager = it }
        val result = if (Build.VERSION.SDK_INT >= 26) {
            val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                .setOnAudioFocusChangeListener(listener)
                .build()
            // Stored before the request is made, so it is kept even when focus is refused.
            focusRequest = request
            manager.requestAudioFocus(request)
        } else {
            // Before API 26 the listener and stream type are passed directly.
            @Suppress("DEPRECATION")
            manager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
        // Delayed focus is not enabled on the builder, so the result is only GRANTED or FAILED.
        // false means focus was refused.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }
}
