/*
 * Screens implement the callbacks, and the default onMenuItemClick routes each row to one of them,
 * with playlist and song variants of the same action sharing a callback.
 */
package app.playlist.menu

/**
 * What a screen does for each action of the song and playlist menus. PlaylistSongAdapter hands
 * its popup rows' clicks to these through PopupMenuListener.
 */
interface PlaylistMenuCallbacks : PopupMenuListener {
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

    /**
     * Hands a clicked row to the method of the same name. Rows with no such method (set ringtone,
     * change position) do nothing.
     */
    override fun onMenuItemClick(item: MenuItem) {
        // Every MenuItem constant has a branch here, so a new constant needs a branch added as
        // well.
        when (item) {
            // Renaming a playlist and renaming a song both reach renameMenuItemClicked, so the
            // screen decides which one it is handling.
            MenuItem.EDIT_NAME_PLAYLIST, MenuItem.EDIT_NAME_SONG -> renameMenuItemClicked()
            MenuItem.ADD_PLAYLIST -> createPlayListMenuItemClicked()
            MenuItem.ADD_TO_PLAYLIST -> addToPlaylistMenuItemClicked()
            MenuItem.SHARE -> shareMenuItemClicked()
            // Deleting a song and deleting a playlist likewise share deleteMenuItemClicked.
            MenuItem.DELETE_SONG, MenuItem.DELETE_PLAYLIST -> deleteMenuItemClicked()
            MenuItem.ADD_SONG -> addSongMenuItemClicked()
            MenuItem.SET_RINGTONE, MenuItem.CHANGE_POSITION -> Unit
        }
    }
}
