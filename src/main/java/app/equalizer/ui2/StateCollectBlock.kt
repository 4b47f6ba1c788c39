/*
 * Collects the view model's state with a dispatch block in mode 0.
 */
package app.equalizer.ui2

suspend fun stateCollect(f : AnalyticsClient){
    return f.viewModel().state.collect(StateDispatchBlock(f, 0))
}
