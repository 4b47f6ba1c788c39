package model

/**
 * The three parts of an equalizer preset (the bands, the bass and the virtualizer knobs), as the
 * switch table EqualizerSwitchMap numbers them; no screen branches on them yet.
 */
enum class EqualizerOption { BANDS, BASS, VIRTUALIZER }
