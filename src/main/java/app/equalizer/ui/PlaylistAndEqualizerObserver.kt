/*
 * Observer for PlaylistAddFragment. For kind 0 it replaces the fragment's playlists and refreshes
 * the adapter; for any other kind it stores a loaded equalizer. Values of the wrong type fail at
 * the unchecked casts.
 */
package app.equalizer.ui

import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import kotlin.jvm.internal.Lambda
import state.Resource

class PlaylistAndEqualizerObserver(
    private val owner: PlaylistAddFragment,
    private val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when(kind)
        {
            0 ->
            {
                (value as List<Playlist>?)?.let {
                    // Clear then addAll keeps the same list object that goes to the adapter. A
                    // null list skips the update.
                    owner.playlists.clear()
                    owner.playlists.addAll(it)
                    owner.playlistAdapter.updateData(owner.playlists)
                }
            }

            else ->
            {
                val result = value as Resource<Equalizer>
                // Only status 2 with non-null data updates owner.equalizer. Any other status keeps
                // the previous value.
                if (result.status == 2) {
                    result.data
                        ?.let{
                            owner.equalizer = it
                        }
                }
            }

        }
    }
}
