package app.playlist.menu

/**
 * Hands a clicked popup row to the callback method of the same name and closes the popup. Rows
 * with no such method (set ringtone, change position) only close it. A null callback
 * only closes the popup too.
 */
class PopupMenuListener(
    private val popup: PopupMenuController,
    private val callback: PlaylistMenuCallbacks?
) {

    fun onMenuItemClick(item: MenuItem) {
        popup.dismiss()
        val callback = callback ?: return
        when (item) {
            MenuItem.EDIT_NAME_PLAYLIST, MenuItem.EDIT_NAME_SONG -> callback.renameMenuItemClicked()
            MenuItem.ADD_PLAYLIST -> callback.createPlayListMenuItemClicked()
            MenuItem.ADD_TO_PLAYLIST -> callback.addToPlaylistMenuItemClicked()
            MenuItem.SHARE -> callback.shareMenuItemClicked()
            MenuItem.DELETE_SONG, MenuItem.DELETE_PLAYLIST -> callback.deleteMenuItemClicked()
            MenuItem.ADD_SONG -> callback.addSongMenuItemClicked()
            MenuItem.SET_RINGTONE, MenuItem.CHANGE_POSITION -> Unit
        }
    }
}
