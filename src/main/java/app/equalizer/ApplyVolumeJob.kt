/*
 * Suspending job that, inside the repository's scope, gets the settings object from
 * getSettings(context) and calls setVolume with the volume value captured at construction.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.vm.VolumeViewModel
import kotlinx.coroutines.CoroutineScope
import app.ui.getSettings
import app.widget2.setVolume
import kotlinx.coroutines.withContext

class ApplyVolumeJob(
    private val viewModel: VolumeViewModel,
    private val volume : Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        p1: CoroutineScope
    ) {
        viewModel.repository.apply {
            with(getSettings(context)){
                setVolume(volume)
            }
        }

    }

}
