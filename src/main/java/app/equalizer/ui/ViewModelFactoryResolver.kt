/*
 * Supplies a ViewModelProvider.Factory on request, preferring the store owner's default factory
 * over the fragment's own.
 */
package app.equalizer.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryResolver(
    val fragment: Fragment,
    val storeOwnerProvider: Lazy<ViewModelStoreOwner>,
    val variant: Int
) : () -> ViewModelProvider.Factory {

    // Every variant resolves the factory the same way.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value initializes the lazy owner if it has not been computed yet.
        val storeOwner = storeOwnerProvider.value
        // The as? cast gives null rather than throwing when the owner lacks the interface, so the
        // fragment's factory is used.
        return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
