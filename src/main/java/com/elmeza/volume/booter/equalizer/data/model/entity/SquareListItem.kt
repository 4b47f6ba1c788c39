/*
 * Wraps a WidgetItemList as a selectable list item whose VIP flag mirrors isItemVip and whose type
 * is the SQUARE ordinal.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

data class SquareListItem(
    val widgetItem: WidgetItemList,
    val isItemVip: Boolean = false,
    override var isSelected: Boolean = false,
) : SelectableListItem() {

    override val itemVip: Boolean
        get() = isItemVip

    override val type: Int get() {
        return ListWidgetItem.Type.SQUARE.ordinal
    }

}
