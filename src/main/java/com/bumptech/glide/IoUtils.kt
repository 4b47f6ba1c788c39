package com.bumptech.glide

import audio.equalizer.PresetEntry
import java.util.Locale

/**
 * The app's preset-name helper (R8 moved it into this package; it is not Glide's).
 */
object IoUtils {
    /** The lower-case label of the built-in preset with this constant name, e.g. "POP" gives "pop". */
    @JvmStatic
    fun presetKey(name: String): String = PresetEntry.valueOf(name).displayName.lowercase(Locale.ROOT)
}
