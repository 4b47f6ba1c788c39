/*
 * Filters a parcelable array down to its Song entries. The result is never null; an array without
 * songs gives an empty list.
 */
package collections

import android.os.Parcelable
import com.elmeza.volume.booter.equalizer.data.model.entity.Song

/** The songs of a parcelable array, in order; entries of other types are left out. */
object ParcelableUtils {
    fun toList(items: Array<Parcelable>): List<Song>? = items.filterIsInstance<Song>()
}
