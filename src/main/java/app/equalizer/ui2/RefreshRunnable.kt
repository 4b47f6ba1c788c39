/*
 * Redraws the whole list of the fragment that its mode names.
 */
package app.equalizer.ui2

import app.base.BaseFragment

/**
 * Posted by LoadMoreTask after a batch is appended: the list's adapter redraws every row, since
 * the appends notify one position only.
 */
class RefreshRunnable(private val owner: BaseFragment, private val mode: Int) : Runnable {
    override fun run() {
        // The owner must be of the class its mode names, because each branch casts it and a
        // mismatch throws ClassCastException. Any mode not listed goes to the song picker.
        when (mode) {
            LoadMoreTask.PLAYLIST_PICK_MODE -> (owner as EqualizerFragment3).adapter.notifyDataSetChanged()
            LoadMoreTask.SONG_LIST_MODE -> (owner as SongListFragment).adapter.notifyDataSetChanged()
            LoadMoreTask.FOLDER_MODE -> (owner as FoldersFragment).adapter.notifyDataSetChanged()
            LoadMoreTask.ALBUM_MODE -> (owner as AlbumsFragment).adapter.notifyDataSetChanged()
            else -> (owner as SongPickerFragment).adapter.notifyDataSetChanged()
        }
    }
}
