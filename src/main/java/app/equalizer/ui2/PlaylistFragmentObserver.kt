/*
 * Collects values from several flows for the playlist detail screen and applies each one to the
 * fragment, with kind choosing how the untyped value is cast and handled: 0 a theme id, 1 a
 * Fragment result carrying the playlist, 2 a playlist data result, 3 a single-song result, and any
 * other kind a song list result. Every branch casts value without a check, so a collector built
 * with the wrong kind for its flow throws ClassCastException. All state lives on the fragment:
 * songList, songAdapter.songs and the media service queue are kept in step by hand. selectedIndex
 * must point at the affected song before a single-song result arrives.
 */
package app.equalizer.ui2

import androidx.core.content.ContextCompat
import android.support.v4.media.MediaLogHelper
import app.callbacks.FunctionObserver
import app.ui.showToast
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment
import com.elmeza.volume.booter.equalizer.data.model.reponse.ListSongDataResult
import com.elmeza.volume.booter.equalizer.data.model.reponse.PlaylistDataResult
import com.elmeza.volume.booter.equalizer.data.model.reponse.SongDataResult
import kotlinx.coroutines.flow.FlowCollector
import pl.droidsonroids.gif.GifDrawable
import state.ListSongEdit
import state.ListSongLoaded
import state.PlaylistActions
import state.PlaylistDataError
import state.PlaylistDataSuccess
import state.PlaylistDetail
import state.SongDataError
import state.SongDataSuccess

/**
 * One instance serves one flow; kind is fixed at construction and picks the branch for every
 * emitted value.
 */
class PlaylistFragmentObserver(
    val fragment: PlaylistDetailFragment,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Android views may only be changed on the main thread, so the flow feeding this collector
     * must be collected there.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // themeId is stored on the fragment first, so the adapter, the seek bar and the
                // when below all read the same value.
                fragment.themeId = value as Int
                val themeId = fragment.themeId
                fragment.songAdapter.updateTheme(themeId)
                val binding = fragment.binding
                binding.seekBar.bindSeekBar(fragment.themeId)
                
                // apply the drawables and colors of the selected theme
                when (fragment.themeId) {
                    // Themes 1 to 5 swap only the thumb image and the play button background. Each
                    // block runs only while the fragment is attached, since context is null
                    // otherwise and the step is skipped. Each branch sets only the views it lists,
                    // so other views keep what an earlier theme gave them, and ids outside 1 to 10
                    // change nothing here.
                    1 -> {
                        fragment.context?.let { context ->
                            binding.thumb.setImageResource(R.drawable.ic_playlist_thumb_orange)
                            binding.playBackground.background = ContextCompat.getDrawable(context, R.drawable.bg_play_playlist_orange)
                        }
                    }

                    2 -> {
                        fragment.context?.let { context ->
                            binding.thumb.setImageResource(R.drawable.ic_playlist_thumb_blue)
                            binding.playBackground.background = ContextCompat.getDrawable(context, R.drawable.bg_play_playlist_blue)
                        }
                    }

                    3 -> {
                        fragment.context?.let { context ->
                            binding.thumb.setImageResource(R.drawable.ic_playlist_thumb_light_purple)
                            binding.playBackground.background = ContextCompat.getDrawable(context, R.drawable.bg_play_playlist_light_purple)
                        }
                    }

                    4 -> {
                        fragment.context?.let { context ->
                            binding.thumb.setImageResource(R.drawable.ic_playlist_thumb_yellow)
                            binding.playBackground.background = ContextCompat.getDrawable(context, R.drawable.bg_play_playlist_yellow)
                        }
                    }

                    5 -> {
                        fragment.context?.let { context ->
                            binding.thumb.setImageResource(R.drawable.ic_playlist_thumb_dark_violet)
                            binding.playBackground.background = ContextCompat.getDrawable(context, R.drawable.bg_play_playlist_dark_violet)
                        }
                    }

                    // The green animation is loaded into the fragment's gifImageView, and its
                    // drawable is reused in gifView, so both views share one instance and stopping
                    // it stops both. If gifImageView is null, gifView gets a null drawable.
                    6 -> {
                        fragment.context?.let { context ->
                            binding.background.background = ContextCompat.getDrawable(context, R.drawable.bg_gradient_black)
                            binding.floatingBackground.background = ContextCompat.getDrawable(context, R.drawable.bg_black_floating)
                            fragment.gifImageView?.setImageResource(R.drawable.animation_music_home_green)
                            binding.gifView.setImageDrawable(fragment.gifImageView?.drawable)
                            binding.playButton.setImageResource(R.drawable.ic_play_music_gradient)
                            val drawable = fragment.gifImageView?.drawable
                            if (drawable is GifDrawable) {
                                drawable.stop()
                            }
                        }
                    }
                    // Theme 7 switches to a white gradient, so text and icon tints are set to dark
                    // and gray colors and the control icons to their white variants.
                    7 -> {
                        fragment.context?.let { context ->
                            binding.background.background = ContextCompat.getDrawable(context, R.drawable.bg_gradient_white)
                            binding.toolbar.navIcon.setColorFilter(ContextCompat.getColor(context, R.color.black1D1E20))
                            binding.volumeIcon.setColorFilter(ContextCompat.getColor(context, R.color.black1D1E20))
                            binding.toolbar.settingIcon.setImageResource(R.drawable.ic_toolbar_setting_black)
                            binding.thumb.background = ContextCompat.getDrawable(context, R.drawable.bg_border_10_white)
                            binding.thumb.setImageResource(R.drawable.ic_thumb_playlist_white)
                            // Content is clipped to the view's outline, so the image follows the
                            // shape of the bordered background set just above.
                            binding.thumb.setClipToOutline(true)
                            applyCornerRadius(binding.thumb, 10, 10)
                            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.black1D1E20))
                            binding.artistText.setTextColor(ContextCompat.getColor(context, R.color.gray8E98B1))
                            binding.menuIcon.setColorFilter(ContextCompat.getColor(context, R.color.gray8E98B1))
                            binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.gray8E98B1))
                            binding.durationIcon.setColorFilter(ContextCompat.getColor(context, R.color.gray8E98B1))
                            binding.durationText.setTextColor(ContextCompat.getColor(context, R.color.gray8E98B1))
                            binding.playBackground.background = ContextCompat.getDrawable(context, R.drawable.bg_btn_ok_gradient)
                            binding.addIcon.setColorFilter(ContextCompat.getColor(context, R.color.gray8E98B1))
                            binding.countText.setTextColor(ContextCompat.getColor(context, R.color.gray8E98B1))
                            binding.floatingBackground.background = ContextCompat.getDrawable(context, R.drawable.bg_white_floating)
                            binding.sizeText.setTextColor(ContextCompat.getColor(context, R.color.black1D1E20))
                            binding.previousButton.setImageResource(R.drawable.ic_previous_home_white)
                            binding.playButton.setImageResource(R.drawable.ic_play_music_white)
                            binding.nextButton.setImageResource(R.drawable.ic_next_home_white)
                        }
                    }

                    // Theme 8 repeats theme 6's stopped-animation setup on a brick background and
                    // uses the gray control icons.
                    8 -> {
                        fragment.context?.let { context ->
                            binding.background.background = ContextCompat.getDrawable(context, R.drawable.bg_brick)
                            binding.floatingBackground.background = ContextCompat.getDrawable(context, R.drawable.bg_gray_floating)
                            fragment.gifImageView?.setImageResource(R.drawable.animation_music_home_green)
                            binding.gifView.setImageDrawable(fragment.gifImageView?.drawable)
                            val drawable = fragment.gifImageView?.drawable
                            if (drawable is GifDrawable) {
                                drawable.stop()
                            }
                            binding.sizeText.setTextColor(ContextCompat.getColor(context, R.color.black34424F))
                            binding.nextButton.setImageResource(R.drawable.ic_next_home_gray)
                            binding.playButton.setImageResource(R.drawable.ic_play_music_brick)
                            binding.previousButton.setImageResource(R.drawable.ic_previous_home_gray)
                        }
                    }

                    // Theme 9 pairs the purple background and thumb with the same shared, stopped
                    // animation drawable.
                    9 -> {
                        fragment.context?.let { context ->
                            binding.background.background = ContextCompat.getDrawable(context, R.drawable.bg_gradient_purple)
                            binding.thumb.setImageResource(R.drawable.ic_playlist_thumb_purple)
                            applyCornerRadius(binding.thumb, 10, 10)
                            binding.playBackground.background = ContextCompat.getDrawable(context, R.drawable.bg_btn_normal_gradient)
                            binding.floatingBackground.background = ContextCompat.getDrawable(context, R.drawable.bg_purple_floating)
                            fragment.gifImageView?.setImageResource(R.drawable.animation_music_home_green)
                            binding.gifView.setImageDrawable(fragment.gifImageView?.drawable)
                            val drawable = fragment.gifImageView?.drawable
                            if (drawable is GifDrawable) {
                                drawable.stop()
                            }
                            binding.playButton.setImageResource(R.drawable.ic_play_music_purple)
                        }
                    }

                    // Theme 10 sets the background, thumb, play background and floating bar, but
                    // leaves gifView and the control icons as they were.
                    10 -> {
                        fragment.context?.let { context ->
                            binding.background.background = ContextCompat.getDrawable(context, R.drawable.bg_blue)
                            binding.thumb.setImageResource(R.drawable.ic_playlist_thumb_new_blue)
                            applyCornerRadius(binding.thumb, 10, 10)
                            binding.playBackground.background = ContextCompat.getDrawable(context, R.drawable.bg_corner_blue)
                            binding.floatingBackground.background = ContextCompat.getDrawable(context, R.drawable.bg_blue_floating)
                        }
                    }
                }
            }
            1 -> {
                // A PlaylistDetail with a null playlist, or any other Fragment subtype, is
                // ignored.
                when (val result = value as Fragment) {
                    is PlaylistDetail -> {
                        result.playlist?.let {
                            // Loading is requested before playlist is stored and before the
                            // observer is attached, and that observer is scoped to the fragment's
                            // lifecycle.
                            fragment.playlistViewModel.loadPlaylist(it.id)
                            fragment.playlist = it
                            fragment.binding.titleText.text = it.name
                            // Each PlaylistDetail emission registers one more observer on
                            // playlistData.
                            fragment.playlistViewModel.playlistData.observe(fragment, FunctionObserver(PlaylistFragmentCallback(fragment, 2), 11))
                        }
                    }
                }
            }
            2 -> {
                // An error shows a generic toast only while the fragment still has an activity,
                // but it is logged either way.
                when (val result = value as PlaylistDataResult) {
                    is PlaylistDataError -> {
                        fragment.activity?.let { activity ->
                            showToast(activity, fragment.getString(R.string.common_error))
                        }
                        MediaLogHelper.logError("PlaylistDataResult.Error: ", result.message, "Error")
                    }

                    is PlaylistDataSuccess -> {
                        when (result.state) {
                            is state.DataUpdated -> {
                                // A rename updates both the title view and the cached
                                // fragment.playlist, so later reads of the playlist see the new
                                // name. String.format puts the name into the localized message.
                                val playlist = result.playlist
                                fragment.activity?.let { activity ->
                                    showToast(activity, String.format(fragment.getString(R.string.rename_playlist), playlist.name))
                                }
                                fragment.binding.titleText.text = playlist.name
                                fragment.playlist?.name = playlist.name
                            }

                            is state.DataDeleted -> {
                                // After a delete, the screen pops itself off the back stack first,
                                // and reloadPlaylist is called afterwards on the view model.
                                fragment.parentFragmentManager.popBackStack()
                                fragment.playlistViewModel.reloadPlaylist()
                            }
                        }
                    }
                }
            }
            3 -> {
                // Song results act on the row at fragment.selectedIndex. If that index is outside
                // songList or the adapter's songs, the access throws IndexOutOfBoundsException.
                when (val result = value as SongDataResult) {
                    is SongDataError -> {
                        fragment.activity?.let { activity ->
                            showToast(activity, fragment.getString(R.string.common_error))
                        }
                        MediaLogHelper.logError("SongDataResult.Error: ", result.message, "Error")
                    }

                    is SongDataSuccess -> {
                        val sourceListSong = fragment.songList
                        val songAdapter = fragment.songAdapter
                        when (result.state) {
                            is state.DataUpdated -> {
                                // The updated song replaces the old one in both lists. For
                                // example, with selectedIndex 2, element 2 of each list is
                                // overwritten and only adapter row 2 is redrawn.
                                sourceListSong[fragment.selectedIndex] = result.song
                                songAdapter.songs[fragment.selectedIndex] = result.song
                                songAdapter.notifyItemChanged(fragment.selectedIndex)
                                // The queue is replaced only while bound to the media service;
                                // otherwise the service keeps whatever queue it had.
                                if (fragment.bound) {
                                    fragment.mediaService.setQueue(sourceListSong)
                                }
                                fragment.playlistViewModel.saveSongUpdate()
                            }

                            is state.DataDeleted -> {
                                // With the adapter list already empty, the whole list is redrawn.
                                // Otherwise the adapter is told about the removal, and rows from
                                // selectedIndex onward are rebound so their positions are correct.
                                if (songAdapter.songs.isEmpty()) {
                                    songAdapter.songs.addAll(emptyList())
                                    songAdapter.notifyDataSetChanged()
                                } else {
                                    songAdapter.notifyItemRemoved(fragment.selectedIndex)
                                    songAdapter.songs.removeAt(fragment.selectedIndex)
                                    songAdapter.notifyItemRangeChanged(fragment.selectedIndex, songAdapter.songs.size)
                                }

                                // songList is trimmed whichever adapter branch ran, so it needs an
                                // element at selectedIndex even when the adapter list was empty.
                                sourceListSong.removeAt(fragment.selectedIndex)
                                val selectedSong = fragment.selectedSong
                                // The media service drops the song only when selectedSong is
                                // non-null, shares fragment.song's playlistId, and the service is
                                // bound.
                                if (selectedSong != null && selectedSong.playlistId == fragment.song?.playlistId) {
                                    if (fragment.bound) {
                                        fragment.mediaService.removeSong(selectedSong)
                                    }
                                }
                                // updateSongInfo runs after both lists have shrunk, and then the
                                // change is saved through the view model.
                                fragment.updateSongInfo()
                                fragment.playlistViewModel.saveSongUpdate()
                            }
                        }
                    }
                }
            }
            else -> {
                // Any kind other than 0 to 3 expects a ListSongDataResult, and only ListSongEdit
                // is acted on.
                when (val state = value as ListSongDataResult) {
                    is ListSongEdit -> {
                        val newData = state.list
                        val songAdapter = fragment.songAdapter
                        when (state.state) {
                            is ListSongLoaded -> {
                                // A full load replaces songList and the adapter contents with the
                                // new list. The queue is set and the songs saved only while bound
                                // to the media service.
                                val sourceListSong = fragment.songList
                                sourceListSong.clear()
                                sourceListSong.addAll(newData)
                                songAdapter.updateSongs(newData)
                                if (fragment.bound) {
                                    fragment.mediaService.setQueue(newData)
                                    fragment.playlistViewModel.saveSongs()
                                }
                            }

                            is PlaylistActions -> {
                                // Adding songs needs a stored playlist; with none, the incoming
                                // songs are dropped.
                                val playlist = fragment.playlist
                                if (playlist != null) {
                                    val sourceListSong = fragment.songList
                                    // only songs whose name is not in the playlist yet are added
                                    val newList = newData.filter { newItem ->
                                        sourceListSong.none { it.name == newItem.name }
                                    }.map { item ->
                                        item.apply {
                                            // Each kept song gets the playlist id, has that id
                                            // appended to listPlaylist, and is inserted through
                                            // the view model inside map. apply returns the same
                                            // object, so newList holds the changed songs. Names
                                            // are checked only against songList, so two incoming
                                            // songs with the same name both pass.
                                            playlistId = playlist.id
                                            listPlaylist.add(playlist.id)
                                            fragment.playlistViewModel.insertSong(this)
                                        }
                                    }
                                    sourceListSong.addAll(newList)
                                    // Inserting at songs.size appends at the end. For example, 4
                                    // existing rows plus 2 new songs give size 6, so the notify
                                    // below reports 2 rows from position 4.
                                    songAdapter.songs.addAll(songAdapter.songs.size, newList)
                                    // The whole inserted range, starting after the previous rows,
                                    // is announced for however many songs were added.
                                    songAdapter.notifyItemRangeInserted(songAdapter.songs.size - newList.size, newList.size)
                                    // When nothing new passed the filter, zero rows are reported,
                                    // yet the info is still refreshed and the queue still reset
                                    // from songList.
                                    fragment.updateSongInfo()
                                    if (fragment.bound) {
                                        fragment.mediaService.setQueue(sourceListSong)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


    }
}
