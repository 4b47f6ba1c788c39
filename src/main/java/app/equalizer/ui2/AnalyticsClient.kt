package app.equalizer.ui2

/**
 * A screen ClickDispatcher kind 1 names by its INIT_FLAG; no file shows it or gives it views (its
 * state collector, StateCollectBlock.kt, waits on a view model no file holds).
 */
class AnalyticsClient : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
    }
}
