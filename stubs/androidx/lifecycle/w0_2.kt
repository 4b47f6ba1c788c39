// Stand-in for lifecycle-viewmodel-savedstate's internal SavedStateHandlesVM (R8 name w0_2): the
// view model that keeps a owner's SavedStateHandles.
package androidx.lifecycle

class w0_2 : ViewModel() {
    val handles = mutableMapOf<String, SavedStateHandle>()
}
