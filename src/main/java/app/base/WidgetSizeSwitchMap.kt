/*
 * Array indexed by an IntList ordinal giving its case number; any other size keeps the default 0.
 */
package app.base

import widget.IntList

/** The when-mapping of IntList: a size's ordinal to its case number (w2x2 1, w4x2 2, w4x4 3). */
object WidgetSizeSwitchMap {
    @JvmField
    val BY_ORDINAL: IntArray = IntArray(IntList.values().size).also {
        it[IntList.w2x2.ordinal] = 1
        it[IntList.w4x2.ordinal] = 2
        it[IntList.w4x4.ordinal] = 3
    }
}
