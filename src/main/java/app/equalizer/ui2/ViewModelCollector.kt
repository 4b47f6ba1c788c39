/*
 * Runs searchByQuery for every text emitted by the main view model's flow.
 */
package app.equalizer.ui2

suspend fun SearchFragment.collectViewModel() = mainViewModel.flow.collect { text ->
    searchByQuery(text)
}
