// Stands in for lifecycle's internal SavedStateHandlesVM and its savedStateHandlesVM lookup:
// the view model kept in an owner's store under lifecycle's key.
package core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Keeps no handles map, unlike lifecycle's SavedStateHandlesVM.
 */
class ErrorRunnable : ViewModel() {
    companion object {
        @JvmStatic
        fun of(owner: ViewModelStoreOwner): ErrorRunnable =
            ViewModelProvider(owner, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = ErrorRunnable() as T
            })["androidx.lifecycle.internal.SavedStateHandlesVM", ErrorRunnable::class.java]
    }
}
