/*
 * Implementers supply the actions, and the default onMenuItemClick chooses one per row, so only
 * six rows do anything here.
 */
package app.playlist.menu

/**
 * The now-playing screen's song menu (SongEditMenuType: set ringtone, add to a playlist, share).
 * Its rows reach these methods through onMenuItemClick.
 */
interface PlayerMenuListener : PopupMenuListener {
    fun shareSong()
    fun onAddToPlaylist()
    fun onSetRingtone()
    fun onRenameSong()
    fun onDeleteSong()
    fun onShowDetails()
    fun onPlayNext()
    fun onAddToQueue()

    /** The interstitial, then the ringtone editor for the song (the set-ringtone row). */
    fun showInterstitialAd()

    /** The add-to-playlist sheet (the add-playlist row). */
    fun showThemeDialog()

    override fun onMenuItemClick(item: MenuItem) {
        when (item) {
            // The ringtone row goes through showInterstitialAd, not onSetRingtone.
            MenuItem.SET_RINGTONE -> showInterstitialAd()
            // ADD_PLAYLIST opens the sheet through showThemeDialog, while ADD_TO_PLAYLIST calls
            // onAddToPlaylist.
            MenuItem.ADD_PLAYLIST -> showThemeDialog()
            MenuItem.SHARE -> shareSong()
            MenuItem.ADD_TO_PLAYLIST -> onAddToPlaylist()
            MenuItem.EDIT_NAME_SONG -> onRenameSong()
            // ADD_SONG, CHANGE_POSITION, EDIT_NAME_PLAYLIST and DELETE_PLAYLIST fall to else and
            // do nothing.
            MenuItem.DELETE_SONG -> onDeleteSong()
            else -> Unit
        }
    }
}
