/*
 * Feeds each main state emission to PowerThemeCollector action 0, storing the sound mode.
 */
package app.equalizer.ui2

class ThemeStateCollector(private val fragment: SoundEffectFragment) {

    suspend fun collect() {
        fragment.mainViewModel.stateFlow.collect(PowerThemeCollector(fragment, 0))
    }
}
