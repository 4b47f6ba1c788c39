/*
 * Selectable list item wrapping a WidgetItemList, reporting the RECTANGLE layout type and its VIP
 * flag.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

data class RectangleListItem(
    val widgetItem: WidgetItemList,
    val isItemVip: Boolean = false,
    override var isSelected: Boolean = false
) : SelectableListItem() {
    override val itemVip: Boolean
        get() = isItemVip

    /**
     * The enum ordinal, so 1 for RECTANGLE.
     */
    override val type: Int
        get() = ListWidgetItem.Type.RECTANGLE.ordinal
}
