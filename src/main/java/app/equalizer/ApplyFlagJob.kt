/*
 * Suspending job that, inside the repository's scope, gets the settings object from
 * getSettings(context) and calls setFlag with the isOn value captured at construction.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import kotlinx.coroutines.CoroutineScope
import app.ui.getSettings
import app.widget2.setFlag
import kotlinx.coroutines.withContext

class ApplyFlagJob(
    private val viewModel: MainViewModel,
    private val isOn : Boolean
) :  suspend (CoroutineScope) -> Unit  {

    override suspend fun invoke(
        p1: CoroutineScope
    ) {

        viewModel.repository.apply {
            with(getSettings(context)){
                setFlag(isOn)
            }
        }


    }


}
