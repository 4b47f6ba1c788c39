package app.ui

import android.content.Context
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity
import java.io.File

/** The Dropbox and video imports' name for [toSongEntity]: the library row of [file] under [id]. */
fun Context.createSongEntity(id: Long, file: File): SongEntity? = toSongEntity(id, file)
