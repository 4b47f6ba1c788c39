package app.equalizer.ui2

suspend fun EqualizerFragment.collectPlayerState() {
    // Collects until cancelled; each emitted settings state goes to the player collector for this
    // fragment.
    getSettingsViewModel().stateFlow.collect(EqualizerFragment.createPlayerCollector(this))
}
