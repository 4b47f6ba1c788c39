/*
 * Passes the switch state on to the repository's defaultConfig.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.vm.EditingViewModel

suspend fun EditingViewModel.EditingCoroutine(isSwitchCheck: Boolean) {
    repository.defaultConfig(isSwitchCheck)
}
