/*
 * A flow collector that passes each theme value on to a new ThemeStyler for the owner's fragment.
 */
package app.equalizer.ui2

import app.callbacks.ThemeStyler
import kotlinx.coroutines.flow.FlowCollector

/** Kind 0: the gallery's stored theme goes to ThemeStyler kind 6, which restyles the gallery. */
class WidgetListEmitter(private val owner: WidgetListOwner, private val kind: Int) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = ThemeStyler(owner.fragment, 6).emit(value)
}
