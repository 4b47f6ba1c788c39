/*
 * Adapts a SongIdMatcher into a java.util.function.Predicate over songs; whatever type holds, test
 * returns the matcher's result unchanged.
 */
package app.player

import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import java.util.function.Predicate

class FilterPredicate(
    private val function: SongIdMatcher, private val type : Int
) : Predicate<Song> {
    override fun test(t: Song): Boolean {
        return if (type == 0) {
            function(t)
        } else {
            function(t)
        }
    }
}
