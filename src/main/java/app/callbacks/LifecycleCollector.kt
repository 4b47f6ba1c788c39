/*
 * Starts CreatedStateCollector each time the activity reaches CREATED and cancels it when the
 * lifecycle drops below that state. The call suspends until the lifecycle is destroyed.
 */
package app.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity

suspend fun LifecycleCollector(activity: MainActivity){
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        CreatedStateCollector(activity)
    }

}
