/*
 * Enumerates the playback stages, from idle through preparing and playing to completion.
 */
package app.audio

/** States of the custom player (player.CustomMediaPlayer and the decoder's AudioPlayer). */
enum class PlayerState {
    IDLE, PREPARING, PREPARED, STARTED, PAUSED, PLAYBACK_COMPLETED
}
