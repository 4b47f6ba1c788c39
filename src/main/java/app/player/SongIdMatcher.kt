/*
 * Matches songs whose id equals the captured song's id; the type value does not change the
 * comparison.
 */
package app.player

import com.elmeza.volume.booter.equalizer.data.model.entity.Song

class SongIdMatcher(
    private val type : Int, private val song: Song
): (Song ) -> Boolean{
    override fun invoke(p1: Song): Boolean {
        return if (type == 0) {
            p1.id == song.id
        } else {
            p1.id == song.id
        }
    }
}
