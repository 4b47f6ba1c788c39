/*
 * Adds a mutable selection flag to the list item base type.
 */
package com.elmeza.volume.booter.equalizer.data.model.entity

abstract class SelectableListItem : ListWidgetItem() {
    abstract var isSelected: Boolean
}
