package app.equalizer.ui2

/**
 * The Nothing return type means this only ends by cancellation or an exception.
 */
private suspend fun SearchFragment.collectPlaylistFlow(): Nothing = getSearchViewModel().searchItems.collect {
    onSearchItem(it)
}
