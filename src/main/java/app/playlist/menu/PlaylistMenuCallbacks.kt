package app.playlist.menu

/**
 * What a screen does for each action of the song and playlist menus. PlaylistSongAdapter hands
 * its popup rows' clicks to these through PopupMenuListener.
 */
interface PlaylistMenuCallbacks {
    fun shareMenuItemClicked()
    fun createPlayListMenuItemClicked()
    fun closePlayListMenuItemClicked()
    fun renameMenuItemClicked()
    fun closeSongMenuItemClicked()
    fun playNextMenuItemClicked()
    fun addToPlaylistMenuItemClicked()
    fun addToQueueMenuItemClicked()
    fun deleteMenuItemClicked()
    fun favoriteMenuItemClicked()

    /** The "Add songs" row; screens without it leave it doing nothing. */
    fun addSongMenuItemClicked() {}
}
