/*
 * Hands each search item from the search view model to onSearchItem; never returns normally.
 */
package app.equalizer.ui2

suspend fun SearchFragment.collectPlaylistFlow(): Nothing = searchViewModel.searchItems.collect {
    onSearchItem(it)
}
