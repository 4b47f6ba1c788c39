package media

/** The library's two kinds of media, whose switch map EnumMapping holds. */
enum class SongType { AUDIO, VIDEO }
