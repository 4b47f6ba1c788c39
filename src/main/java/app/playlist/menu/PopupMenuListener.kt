/*
 * A single-method listener, plus a factory function of the same name that builds one from a popup
 * and a set of callbacks.
 */
package app.playlist.menu

/** Told which popup row was clicked; a screen set as PopupMenuController.listener implements it. */
fun interface PopupMenuListener {
    fun onMenuItemClick(item: MenuItem)
}

/**
 * Closes the popup, then hands the clicked row to callback (PlaylistMenuCallbacks.onMenuItemClick).
 * A null callback only closes the popup.
 */
fun PopupMenuListener(popup: PopupMenuController, callback: PlaylistMenuCallbacks?) = PopupMenuListener { item ->
    popup.dismiss()
    // The popup is dismissed first, so the row's action runs with the popup already closed.
    callback?.onMenuItemClick(item)
}
