/*
 * Reads Song values out of the player's extras with the class-checked Bundle getters that API 33
 * added.
 */
package androidx.activity

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import android.os.Parcelable
import com.elmeza.volume.booter.equalizer.data.model.entity.Song

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
/** The typed reads of the player's song extras, from Android 13 on. */
object BundleCompat {
    /**
     * Each read returns null when the key is missing or its value is not a Song.
     */
    fun getCurrentSongParcelable(extras: Bundle): Song? =
        extras.getParcelable("com.elmeza.volume.booter.equalizercurrent_song", Song::class.java)

    fun getSongParcelable(extras: Bundle): Song? =
        extras.getParcelable("com.elmeza.volume.booter.equalizer.extra.song", Song::class.java)

    /**
     * The array form gives null, not an empty array, when the key is absent.
     */
    fun getSongsParcelableArray(extras: Bundle): Array<out Parcelable>? =
        extras.getParcelableArray("com.elmeza.volume.booter.equalizer.extra.songs", Song::class.java)
}
