/*
 * Base for list entries that report a layout type and VIP flag.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

sealed class ListWidgetItem {
    abstract val type: Int
    abstract val itemVip: Boolean

    enum class Type {
        SQUARE,
        RECTANGLE
    }
}
