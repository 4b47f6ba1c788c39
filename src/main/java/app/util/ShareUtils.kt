/*
 * Turns a list of songs into one audio share intent, picking the single or the multiple form by
 * the number of songs.
 */
package app.util

import android.content.Context
import android.content.Intent
import com.elmeza.volume.booter.equalizer.data.model.entity.Song

/**
 * Builds the share intents for songs.
 */
object ShareUtils {
    /** Sends the songs' media-store URIs as audio: one song as SEND, several as SEND_MULTIPLE. */
    fun createShareIntent(context: Context, songs: List<Song>): Intent {
        // An ArrayList is built because putParcelableArrayListExtra accepts only that type.
        val uris = ArrayList(songs.map { it.uri })
        // Only exactly one song takes the SEND branch, so an empty list gets SEND_MULTIPLE with an
        // empty stream list. The read-URI grant on both branches lets the receiving app open the
        // content URIs.
        return if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }.setType("audio/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
