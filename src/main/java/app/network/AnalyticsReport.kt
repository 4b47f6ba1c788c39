package app.network

import androidx.lifecycle.SavedStateHandle

/** The view-model component builder's saved state (Hilt's ViewModelComponentBuilder.savedStateHandle), set per view model. */
interface AnalyticsReport {
    var savedStateHandle: SavedStateHandle?
}
