/*
 * One-constant enum: every PlaylistAction value is ADD.
 */
package state

/**
 * Action a songs view model applies to the given songs.
 */
enum class PlaylistAction {
    ADD
}
