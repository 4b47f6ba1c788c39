/*
 * Maps each stored song entity to a new Song field by field, keeping list order; an empty list
 * gives an empty ArrayList.
 */
package mappers

import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity

/** Turns stored song rows back into the songs the screens show (the reverse of c_2.g). */
object SongMapper {
    @JvmStatic
    fun toSongs(entities: List<SongEntity>): ArrayList<Song> = entities.mapTo(ArrayList()) {
        // isVideo is always false here, so every mapped song counts as audio; listPlaylist becomes
        // a new mutable list, so edits to the Song do not reach its entity.
        Song(
            id = it.id, name = it.name, path = it.path, mimeType = it.mimeType, album = it.album,
            artist = it.artist, timestamp = it.timestamp, duration = it.duration, albumId = it.albumId,
            artistId = it.artistId, playlistId = it.playlistId, listPlaylist = it.listPlaylist.toMutableList(),
            isVideo = false, eqName = it.eqName, isImportDevice = it.isImportDevice
        )
    }
}
