/*
 * Sets the state flow's value; emit on a state flow never suspends.
 */
package app.equalizer

import kotlinx.coroutines.flow.MutableStateFlow

/** The jobs hand their results to the view model's state flows as the new value. */
suspend fun <T> MutableStateFlow<T>.send(value: T) {
    emit(value)
}
