/*
 * Ignores the clicked view and passes the stored position to the adapter's onItemSelected
 * callback.
 */
package app.adapter

import android.view.View
import kotlin.jvm.internal.Lambda

class CheckedChangeListener(
    val adapter: VolumeControlAdapter,
    val position: Int
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        adapter.onItemSelected.invoke(position)
    }
}
