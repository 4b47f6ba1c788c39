/*
 * Turns a mixed batch into songs: Song rows pass through, SongEntity rows are mapped one at a
 * time, and anything else is dropped.
 */
package app.adapter

import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity
import mappers.SongMapper

/** LoadMoreTask's batches hold stored song rows (c_2.g) or songs; the adapters show songs. */
object LoadMoreRows {
    fun toSongs(batch: List<Any>): List<Song> = batch.mapNotNull {
        when (it) {
            is Song -> it
            is SongEntity -> SongMapper.toSongs(listOf(it)).single()
            else -> null
        }
    }
}
