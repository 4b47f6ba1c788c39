/*
 * Turns playlist events into adapter notifications: creation refreshes everything, deletion
 * removes one row and reordering moves a row. Positions come from indexOfPlaylist, so its list
 * must match the adapter's when each event arrives.
 */
package app.equalizer.ui2

import events.PlaylistEvent

suspend fun PlaylistDetailFragment.collectPlaylistUpdates() {
        playlistViewModel.playlistEvents.collect { operation ->
            when (operation) {
                is PlaylistEvent.Create -> {
                    adapter.refreshAll()
                }
                is PlaylistEvent.Delete -> {
                    val index = indexOfPlaylist(operation.playlist)
                    adapter.notifyItemRemoved(index)
                    // Rebinds the row above the removed one; for example, removing index 3
                    // refreshes index 2. It is skipped at index 0, which has no row above it.
                    if (index > 0) adapter.notifyItemChanged(index - 1)
                }
                is PlaylistEvent.ReorderPlaylists -> {
                    val oldPosition = indexOfPlaylist(operation.oldPlaylist)
                    val newPosition = indexOfPlaylist(operation.newPlaylist)
                    adapter.notifyItemMoved(oldPosition, newPosition)
                }
                else -> {}
            }
        }
    }
