/*
 * Each listener maps these constants to its own actions with a when over them.
 */
package app.playlist.menu

/**
 * The rows of the popup menu built by PopupMenuController.
 */
enum class MenuItem {
    ADD_SONG,
    SET_RINGTONE,
    EDIT_NAME_PLAYLIST,
    EDIT_NAME_SONG,
    ADD_PLAYLIST,
    ADD_TO_PLAYLIST,
    CHANGE_POSITION,
    SHARE,
    DELETE_SONG,
    DELETE_PLAYLIST
}
