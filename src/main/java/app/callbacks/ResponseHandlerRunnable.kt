/*
 * A suspend block handed to the add screen's lifecycle. It only passes the activity to
 * collectAddActivityFragments and finishes when that call returns.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.AddActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The add screen's work while it is at least CREATED: it follows the library's songs
 * (collectAddActivityFragments) until the screen is destroyed.
 */
class ResponseHandlerRunnable(
    private val activity: AddActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collectAddActivityFragments(activity)
    }
}
