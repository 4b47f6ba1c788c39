package app.equalizer.ui2

import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity
import com.elmeza.volume.booter.equalizer.data.model.entity.SongToAdd

/** The song a stored row (or a file read as one) stands for; it has no thumbnail and is no video. */
fun toSong(entity: SongEntity): Song = Song(
    entity.id, entity.name, entity.path, entity.mimeType, entity.album, entity.artist, entity.timestamp,
    entity.duration, null, entity.albumId, entity.artistId, entity.playlistId, entity.listPlaylist.toMutableList(),
    false, false, entity.eqName, entity.isImportDevice
)

/** A picker row for the song, not selected yet. */
fun toSongToAdd(song: Song): SongToAdd = SongToAdd(song, false)
