/*
 * Fills one of five list fragments with the entries at positions start through end of its songs
 * list. It replaces the adapter contents, clears the loading flag and posts a RefreshRunnable on
 * the fragment's list view. The mode picks the fragment type, and owner is cast to that type, so a
 * mismatched owner fails with ClassCastException. Song-based screens pass each entry through c_2.g
 * before adding it, while folder and album screens add entries as they are.
 */
package app.equalizer.ui2

import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment

/**
 * items is appended to and never reset, so entries already in it stay ahead of the new ones, and a
 * reused list keeps growing.
 */
class LoadMoreTask(
    val start: Int,
    val end: Int,
    val owner: BaseFragment,
    val items: ArrayList<Any>,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            PLAYLIST_PICK_MODE -> {
                val f = owner as EqualizerFragment3
                // The range is inclusive and getOrNull skips positions past the end, so start 10
                // and end 19 on a 15-entry list adds positions 10 through 14. An end below start
                // adds nothing.
                for (position in start..end) {
                    val song = f.songs.getOrNull(position)
                    if (song != null) items.add(com.bumptech.glide.c_2.g(song))
                }
                // Clearing before addAll makes the adapter hold exactly the accumulated items
                // list.
                f.adapter.clear()
                f.adapter.addAll(items)
                f.loadingState?.isLoading = false
                // Posting defers the refresh to the view's message queue, so it runs after this
                // run has finished.
                f.binding.sourceList.post(RefreshRunnable(f, PLAYLIST_PICK_MODE))
            }

            SONG_LIST_MODE -> {
                val f = owner as SongListFragment
                for (position in start..end) {
                    val song = f.songs.getOrNull(position)
                    if (song != null) items.add(com.bumptech.glide.c_2.g(song))
                }
                f.adapter.clear()
                f.adapter.addAll(items)
                f.loadingState?.isLoading = false
                f.binding.recyclerView.post(RefreshRunnable(f, SONG_LIST_MODE))
            }

            FOLDER_MODE -> {
                val f = owner as FoldersFragment
                for (position in start..end) {
                    val item = f.songs.getOrNull(position)
                    if (item != null) items.add(item)
                }
                f.adapter.clear()
                f.adapter.addAll(items)
                f.loadingState?.isLoading = false
                (f.binding.recyclerView as RecyclerView).post(RefreshRunnable(f, FOLDER_MODE))
            }

            ALBUM_MODE -> {
                val f = owner as AlbumsFragment
                for (position in start..end) {
                    val item = f.songs.getOrNull(position)
                    if (item != null) items.add(item)
                }
                f.adapter.clear()
                f.adapter.addAll(items)
                f.loadingState?.isLoading = false
                f.binding.recyclerView.post(RefreshRunnable(f, ALBUM_MODE))
            }

            else -> {
                // Any mode other than 0 to 3 lands here, and the refresh is always posted as
                // SONG_PICK_MODE.
                val f = owner as SongPickerFragment
                for (position in start..end) {
                    val song = f.songs.getOrNull(position)
                    if (song != null) items.add(com.bumptech.glide.c_2.g(song))
                }
                f.adapter.clear()
                f.adapter.addAll(items)
                f.loadingState?.isLoading = false
                f.binding.sourceList.post(RefreshRunnable(f, SONG_PICK_MODE))
            }
        }
    }

    companion object {
        // Selects which fragment the task fills; any other value is treated as SONG_PICK_MODE.
        const val PLAYLIST_PICK_MODE = 0
        const val SONG_LIST_MODE = 1
        const val FOLDER_MODE = 2
        const val ALBUM_MODE = 3
        const val SONG_PICK_MODE = 4
    }
}
