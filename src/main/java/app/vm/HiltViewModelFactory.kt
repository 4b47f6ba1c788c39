/*
 * Picks a factory for each requested view model by class name. Names in keys go to
 * ViewModelFactory, with extras that always carry a saved-state owner and a store owner. Every
 * other class goes to delegate with its extras unchanged.
 */
package app.vm

import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import components.ViewModelComponent
import di.ViewModelScopeBuilder

/**
 * Hilt's activity view-model factory: the Hilt view models ([keys]) through ViewModelFactory, any
 * other one (SharedViewModel, VolumeViewModel2) through the activity's default factory.
 */
class HiltViewModelFactory(
    private val keys: Set<String>,
    private val delegate: ViewModelProvider.Factory,
    component: ViewModelComponent,
) : ViewModelProvider.Factory {
    /**
     * The cast throws ClassCastException at construction, not at the first create, when the
     * component is not a ViewModelScopeBuilder.
     */
    private val builder = component as ViewModelScopeBuilder
    private val hiltFactory = ViewModelFactory(builder)

    /**
     * keys are matched against the binary class name, so a nested class has to be listed in its
     * Outer$Inner form.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        if (modelClass.name in keys) hiltFactory.create(modelClass, savedStateExtras(extras)) else delegate.create(modelClass, extras)

    /**
     * The activity (1.2) and fragment (1.3) versions here hand a factory no owners in its extras, so
     * the saved state ViewModelFactory makes each view model's handle from is the activity's.
     */
    private fun savedStateExtras(extras: CreationExtras) = MutableCreationExtras(extras).apply {
        // The cast requires the activity to be a ComponentActivity. A ComponentActivity is both a
        // SavedStateRegistryOwner and a ViewModelStoreOwner.
        val activity = builder.adapter.activity as androidx.activity.ComponentActivity
        // An owner already present in the extras is kept. Only a missing owner falls back to the
        // activity, and the caller's own extras are left as they were, since MutableCreationExtras
        // copies them.
        if (get(SAVED_STATE_REGISTRY_OWNER_KEY) == null) set(SAVED_STATE_REGISTRY_OWNER_KEY, activity)
        if (get(VIEW_MODEL_STORE_OWNER_KEY) == null) set(VIEW_MODEL_STORE_OWNER_KEY, activity)
    }
}
