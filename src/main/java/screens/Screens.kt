/*
 * The aliases give the five paged screens the names LoadingState casts to, and LoadMoreCallback
 * pairs a kind number with its screen, which it keeps as Any.
 */
package screens

/** The list screens LoadingState pages, under the names it casts its callback's screen to (kinds 0-4, LoadMoreTask's modes). */
typealias ItemListScreen = app.equalizer.ui2.EqualizerFragment3
typealias ItemPageScreen = app.equalizer.ui2.SongListFragment
typealias EntryListScreen = app.equalizer.ui2.FoldersFragment
typealias EntryFeedScreen = app.equalizer.ui2.AlbumsFragment
typealias ItemFeedScreen = app.equalizer.ui2.SongPickerFragment

/** LoadingState's listener: which kind of screen asks for more, and the screen. */
class LoadMoreCallback(val kind: Int, val screen: Any)
