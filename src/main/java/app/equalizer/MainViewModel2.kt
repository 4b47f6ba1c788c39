/*
 * Holds the request state flows that RequestCoroutine updates, plus a Firebase Analytics handle.
 */
package app.equalizer

import androidx.lifecycle.ViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.flow.MutableStateFlow

class MainViewModel2 () : ViewModel() {
    val _uiState = MutableStateFlow<Any>(state.FileStateIdle)
    /**
     * uiStateFlow and errorFlow name the same objects as their mutable fields.
     */
    val uiStateFlow = _uiState


    val _errorState = MutableStateFlow<Any?>(null)
    val errorFlow = _errorState

    val analytics: FirebaseAnalytics = Firebase.analytics
}
