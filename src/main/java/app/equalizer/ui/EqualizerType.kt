package app.equalizer.ui

/** The kind of an equalizer; the editing sheet builds CUSTOM ones from its bars. */
enum class EqualizerType { CUSTOM }
