package app.equalizer.ui2

/**
 * Collects the view model's event flow into a MainEventCollector; run suspends until the
 * collecting coroutine is cancelled.
 */
class EqualizerStateCollector(private val owner: MainFragment) : SuspendFun {

    override suspend fun run() {
        owner.viewModel.events.collect(MainEventCollector(owner, 2))
    }
}
