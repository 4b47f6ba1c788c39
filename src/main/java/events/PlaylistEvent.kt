/*
 * Every event carries the playlist it concerns; the subclasses only change which kind of event is
 * reported.
 */
package events

import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist

/**
 * An event of the playlist list. A plain one is a playlist picked in the list
 * (ReflectionTypeArgumentLambda kinds 1 and 2): it becomes the selected one. The subtypes tell of a
 * created, deleted or moved playlist (FlowCollectorJob).
 */
open class PlaylistEvent(val playlist: Playlist) {
    class Create(playlist: Playlist) : PlaylistEvent(playlist)
    class Delete(playlist: Playlist) : PlaylistEvent(playlist)
    /**
     * The base playlist is the new one, so code reading playlist sees the state after the move.
     */
    class ReorderPlaylists(val oldPlaylist: Playlist, val newPlaylist: Playlist) : PlaylistEvent(newPlaylist)
}
