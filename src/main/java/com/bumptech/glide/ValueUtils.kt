/*
 * A one-method mapper: wrap passes the row to c_2.h, which builds a new Playlist from the row's
 * id, name, amountSong and isLike.
 */
package com.bumptech.glide

import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.PlaylistEntity

/** R8's static merge of the app's row mappers under Glide's package, as LoadPlaylistEntity names it: a stored playlist row becomes a Playlist (c_2.h). */
object ValueUtils {
    fun wrap(entity: PlaylistEntity): Playlist = c_2.h(entity)
}
