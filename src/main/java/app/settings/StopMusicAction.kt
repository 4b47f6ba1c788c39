package app.settings

/**
 * Lệnh yêu cầu dừng phát nhạc.
 */
class StopMusicAction {
    /**
     * Intent action string; receivers match on this exact text.
     */
    val action = "ACTION_STOP_MUSIC"
    val extras: Any? = null
}
