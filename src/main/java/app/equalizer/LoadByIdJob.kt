/*
 * Suspending job that, inside the repository's scope, gets the settings object from
 * getSettings(context) and calls loadById with the player value captured at construction.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import kotlinx.coroutines.CoroutineScope
import app.ui.getSettings
import app.widget2.loadById
import kotlinx.coroutines.withContext

class LoadByIdJob(private val viewModel: MainViewModel , private val player : Int) : suspend (CoroutineScope) -> Unit  {
    override suspend fun invoke(
        p1: CoroutineScope
    ) {
        viewModel.repository.apply {
            with(getSettings(context)){
                loadById(player)
            }
        }


    }

}
