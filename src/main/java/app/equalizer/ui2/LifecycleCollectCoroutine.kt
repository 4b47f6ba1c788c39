package app.equalizer.ui2

import androidx.lifecycle.Lifecycle

suspend fun ContactRingtoneFragment.collectLifecycle() {
    val CREATED = Lifecycle.State.CREATED
    // The observer coroutine runs only while the view lifecycle is at least CREATED.
    q9.y_2.C(this.getViewLifecycleOwner().lifecycle, CREATED, ObserveCoroutine(this, null))
}
