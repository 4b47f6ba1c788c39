package app.settings

/** Line breaks and spaces inside a certificate entry of allowed_media_browser_callers.xml. */
val WHITESPACE_REGEX = Regex("\\s|\\n")
