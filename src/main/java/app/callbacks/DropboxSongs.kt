/*
 * Two extension setters write the isImportDevice flag on either a SongEntity or a Song, so callers
 * set it the same way on both types.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity

/** Marks an imported row as coming from the device's import (its isImportDevice flag). */
fun SongEntity.setImportDevice(imported: Boolean) {
    isImportDevice = imported
}

/** The same flag on a song of a ListSongEdit, which carries Songs. */
fun Song.setImportDevice(imported: Boolean) {
    isImportDevice = imported
}
