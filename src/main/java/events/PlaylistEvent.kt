package events

import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist

/** A playlist picked in a playlist list (ReflectionTypeArgumentLambda kinds 1 and 2): it becomes the selected one. */
class PlaylistEvent(val playlist: Playlist)
