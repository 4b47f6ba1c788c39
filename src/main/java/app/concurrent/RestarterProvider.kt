/*
 * Supplies saved state in one of two modes chosen by type: mode 0 wraps an activity and saves an
 * empty Bundle after reading its delegate, while mode 1 registers itself under the Restarter key
 * and saves its set of class names as a string list.
 */
package app.concurrent

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistry.SavedStateProvider as StateProvider
import androidx.savedstate.SavedStateRegistry as StateRegistry

class RestarterProvider private constructor(@JvmField val type: Int, @JvmField val any: Any) : StateProvider {
    constructor(host: AppCompatActivity) : this(0, host)
    constructor(registry: StateRegistry) : this(1, mutableSetOf<String>()) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    override fun saveState(): Bundle {
        return when (type) {
            0 -> Bundle().apply {
                (any as AppCompatActivity).getDelegate()
            }

            else -> Bundle().apply {
                putStringArrayList(
                    "classes_to_restore",
                    ArrayList<String>(any as Set<String>)
                )
            }
        }
    }
}
