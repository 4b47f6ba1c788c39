package songstate

import com.elmeza.volume.booter.equalizer.data.model.entity.Song

/** The outcome of adding one song to a playlist (AddSongToPlaylistCoroutine). */
sealed class AddSongState

/** The add has started. */
object Loading : AddSongState()

/** The song's row is stored under its playlist. */
class Added(val song: Song) : AddSongState()

/** The song was not added. */
class Failed : AddSongState()
