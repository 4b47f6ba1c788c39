/*
 * Wraps an optional Song as a state value. Equality and hash depend only on the song, so a null
 * song hashes to 0.
 */
package state

import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment

class SongPlaying(val song: Song?) : Fragment() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SongPlaying &&

                song == other.song
    }

    override fun hashCode(): Int {
        return song?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SongPlaying(song=" + song + ")"
    }
}
