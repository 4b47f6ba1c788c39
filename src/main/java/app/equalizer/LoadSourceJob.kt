/*
 * Suspending job that, inside the repository's scope, gets the settings object from
 * getSettings(context) and calls loadSource with the sourceName captured at construction.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel
import kotlinx.coroutines.CoroutineScope
import app.ui.getSettings
import app.widget2.loadSource
import kotlinx.coroutines.withContext

class LoadSourceJob(
    private val viewModel: SourcePlayingViewModel,
    private val sourceName : String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        p1: CoroutineScope
    ) {
        viewModel.repository.apply {
            with(getSettings(context)){
                loadSource(sourceName)
            }
        }

    }

}
