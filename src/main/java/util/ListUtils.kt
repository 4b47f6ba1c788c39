/*
 * Index lookups for adapters that never throw: both return null for positions outside the list.
 */
package util

import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer

/**
 * List helpers of the adapters.
 */
object ListUtils {

    /**
     * The equalizer a widget's action names, or null when there is none: the widgets number the
     * presets by their place in the list (EqualizerClickListener registers one action a place).
     */
    fun findById(id: Int, items: List<Equalizer>): Equalizer? = items.getOrNull(id)

    /**
     * The item at position as a T, or null when position is outside the list or the item is not
     * a T.
     */
    inline fun <reified T> getItemAtPostion(position: Int, items: List<*>): T? {
        // as? turns an item of the wrong type into null instead of a ClassCastException, and
        // getOrNull covers negative and past-the-end positions.
        return items.getOrNull(position) as? T
    }
}
