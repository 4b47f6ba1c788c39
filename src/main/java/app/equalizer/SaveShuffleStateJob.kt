/*
 * Stores ShuffleState.ON or OFF by name under MUSIC_SHUFFLE_STATE, then sends the value returned
 * by getShuffleState on viewModel.shuffleEvents.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import kotlinx.coroutines.CoroutineScope
import app.player.ShuffleState

class SaveShuffleStateJob(
    private val viewModel: MainViewModel,
    private val isShuffle: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        p1: CoroutineScope
    ) {
        val prefs = viewModel.appPreferences
        val state = if (isShuffle)
            ShuffleState.ON
        else
            ShuffleState.OFF
        prefs.preferences.edit().putString("MUSIC_SHUFFLE_STATE", state.name).apply()
        viewModel.shuffleEvents.send(prefs.getShuffleState())
    }
}
