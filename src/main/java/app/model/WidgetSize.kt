/*
 * Copies of IntList's three values, taken when WidgetSize is first initialised.
 */
package app.model

import widget.IntList

/** The widget sizes under the names WidgetListAdapter2 compares an item's sizeWidget with. */
object WidgetSize {
    val SIZE_2X2 = IntList.w2x2
    val SIZE_4X2 = IntList.w4x2
    val SIZE_4X4 = IntList.w4x4
}
