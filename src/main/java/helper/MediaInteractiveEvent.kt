package helper

/** EventBus event for the player service: action names what to do (ACTION_DELETE_SONG, ...), data carries its subject. */
class MediaInteractiveEvent(val action: String? = null, val data: Any? = null)
