package setting

/** The playlist settings' reset to their defaults, as EmitDefaultSetting emits it. */
object DefaultSetting
