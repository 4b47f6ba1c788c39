/*
 * Stores the preview flag in the settings DataStore; the PreviewSettingsWorker built from
 * isPreview is passed as the edit transform, and invoke suspends until the edit completes.
 */
package app.equalizer

import app.ui.settings
import app.widget2.PreviewSettingsWorker
import com.elmeza.volume.booter.equalizer.vm.PreviewViewModel
import androidx.datastore.preferences.core.edit

class PreviewToggleTask(val viewModel: PreviewViewModel, private val isPreview: Boolean) {
    suspend operator fun invoke() {
        viewModel.repository.apply {
            context.settings.edit(
                PreviewSettingsWorker(
                    isPreview
                )
            )
        }
    }
}
