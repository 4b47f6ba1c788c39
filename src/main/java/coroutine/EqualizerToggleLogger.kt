package coroutine

import audio.equalizer.PresetEntry

/** The equalizer engine's static side (only the built-in presets so far). */
object EqualizerToggleLogger {

    /** The built-in presets in PresetEntry's order, Custom first. */
    @JvmStatic
    fun getPresets(): List<PresetEntry> = PresetEntry.values().asList()
}
