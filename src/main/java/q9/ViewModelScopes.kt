/*
 * Returns the view model's scope, which is cancelled when the view model is cleared.
 */
package q9

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/** AndroidX's ViewModel.viewModelScope in the call form the editing sheet's clicks use. */
object ViewModelScopes {
    @JvmStatic
    fun scopeOf(model: ViewModel) = model.viewModelScope
}
