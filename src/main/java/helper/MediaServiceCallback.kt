package helper

/** Marks the player service as the handler of the media events (MediaInteractiveEvent). */
interface MediaServiceCallback
