/*
 * Carries what one view model build needs: the two component sets fixed at construction, plus a
 * saved-state handle and an owner that start null and are set afterwards.
 */
package di

import app.network.AnalyticsReport
import app.setup.ActivityComponents
import app.setup.AppComponents
import androidx.lifecycle.SavedStateHandle
import app.vm.EqualizerFragment
import components.ViewModelComponent

/**
 * Hilt's ViewModelComponent builder for one activity: the application's and the activity's
 * components, and for the view model being made its saved state and its lifecycle ([owner]).
 */
class ViewModelScopeBuilder(val appComponents: AppComponents, val adapter: ActivityComponents) : AnalyticsReport(), ViewModelComponent {
    override var savedStateHandle: SavedStateHandle? = null
    var owner: EqualizerFragment? = null
}
