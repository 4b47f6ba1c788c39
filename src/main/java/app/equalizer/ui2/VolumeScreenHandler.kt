/*
 * Acts as the playlist screen's one-argument callback, with the action chosen by kind. Kind 0
 * plays the list, 1 shows an interstitial, 2 replaces the song list, 3 applies shuffle, 4 binds
 * the now-playing bar, 5 toggles playback, 6 plays the previous song, and any other kind plays the
 * next. Kinds 0 to 4 cast p1 to different types, and kinds 5 onward ignore it. Kind 4 creates
 * instances with kinds 5, 6 and 7 as the bar's button listeners. Service calls are skipped while
 * fragment.bound is false.
 */
package app.equalizer.ui2

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.player.ShuffleState
import app.ui.showToast
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

class VolumeScreenHandler(private val fragment: PlaylistDetailFragment, private val kind: Int) : (Any?) -> Unit {

	public override fun invoke(p1: Any?): Unit {
		when (kind) {
			0 -> {
				val it = p1 as View

				// An empty list shows a toast. A non-empty list does nothing at all while unbound.
				if (fragment.songList.isNotEmpty()) {
					if (fragment.bound) {
						fragment.getMediaService().setSongs(fragment.songList)

						fragment.mainViewModel.setPlaying(true)

						// setSongs runs first, so playback starts from the first entry of
						// getPlaylist() read after the service received the list.
						fragment.getMediaService().playSong(fragment.getPlaylist().first())
					}
				} else {
					fragment.activity.showToast(fragment.getString(R.string.no_song_to_play))
				}
			}
			1 -> {
				val it = p1 as View
				fragment.activity?.let {
					val songList = fragment.songList
					when {
						songList.isEmpty() -> it.showToast(fragment.getString(R.string.no_song_to_play))
						// AdCallback 5 is used when the first song's listPlaylist contains this
						// playlist's id, and AdCallback 6 otherwise. A null viewModel shows no ad.
						songList.first().listPlaylist.any { s -> s == fragment.playlist?.id } -> fragment.viewModel
							?.showInterAdsAdmob(it,
								"inter_detail",
								AdCallback(fragment, 5))
						else -> {
							println("Đã vào đây rồi $songList")
							fragment.viewModel
								?.showInterAdsAdmob(it, "inter_detail", AdCallback(fragment, 6))
						}
					}
				}
			}
			2 -> {
				// A null emission is ignored. Otherwise songList is cleared and refilled, so it
				// mirrors the emitted list.
				val it = p1 as List<Song>?

				it?.let {
					fragment.songList.clear()
					fragment.songList.addAll(it)
					fragment.songAdapter.updateData(fragment.songList)
					fragment.updateSongInfo()
				}
			}
			3 -> {
				val it = p1 as ShuffleState

				// Shuffle applies only when the service's playlist is this screen's, checked by
				// comparing the playlistId of the first entries. For example, ids 3 and 5 leave
				// everything unchanged. A match replaces songList with the service's order.
				if (fragment.bound && fragment.getPlaylist().isNotEmpty() && fragment.songList.isNotEmpty() && (fragment.getPlaylist().first().playlistId == fragment.songList.first().playlistId)) {
					fragment.getMediaService().updateShuffleMode(it)
					fragment.songList.clear()
					fragment.songList.addAll(fragment.getPlaylist())
					fragment.songAdapter.updateData(fragment.getPlaylist())
				}
			}
			4 -> {
				val it = p1 as Pair<*, *>

				// A null first element skips all of the bar updates, but the name listener below
				// is still set.
				it.first?.let {
						it as Song
						val songPlaying = fragment.binding
						songPlaying.seekBar.visibility = View.VISIBLE
						fragment.sourcePlayingViewModel.value.setSourceType("LOCAL")

						Log.d("VolumeScreen", "Playlist: ${Playlists.playingPlaylist}")
						fragment.sourcePlayingViewModel.value.setPlaylist(Playlists.playingPlaylist)
						Log.d("CheckLog", "updateSongPlaying")
						fragment.song = it
						songPlaying.tvNameSong.text  = it.name

						if (fragment.getMediaService().isPlaying()) {
							(fragment.gifImageView?.drawable as? GifDrawable)?.start()
							CollectionUtils.setPauseIcon(songPlaying.imgPause, fragment.themeId)
						}
						else {
							(fragment.gifImageView?.drawable as? GifDrawable)?.stop()
							// Themes 6 to 9 each get their own play icon. Any other theme gets
							// ic_play_home, tinted white only when themeId is above 1 (for example
							// 2 to 5 or 10).
							when (fragment.themeId) {
								6 -> {
									songPlaying.imgPause.setImageResource(R.drawable.ic_play_music_gradient)
								}
								7 -> {
									songPlaying.imgPause.setImageResource(R.drawable.ic_play_music_white)
								}
								8 -> {
									songPlaying.imgPause.setImageResource(R.drawable.ic_play_music_brick)
								}
								9 -> {
									songPlaying.imgPause.setImageResource(R.drawable.ic_play_music_purple)
								}
								else -> {
									songPlaying.imgPause.setImageResource(R.drawable.ic_play_home)
									if (fragment.themeId > 1)
										songPlaying.imgPause.setColorFilter(ContextCompat.getColor(songPlaying.imgPause.context, R.color.white))
								}
							}
						}

						// Each song update installs fresh listeners, which replace the previous
						// ones.
						songPlaying.imgPause.setDebounceClickListener(VolumeScreenHandler(fragment, 5))
						songPlaying.imgPrevious.setDebounceClickListener(VolumeScreenHandler(fragment, 6))
						songPlaying.imgNext.setDebounceClickListener(VolumeScreenHandler(fragment, 7))

						try {
							(songPlaying.imgGif as GifImageView).setImageDrawable(fragment.gifImageView?.drawable)
						} catch (e: RuntimeException) {
							android.support.v4.media.d_2.w("load gif failed: ", e.message, "Error")
						}
						// Each update launches another collectSeekBar in the view's lifecycle
						// scope, and these coroutines end when the view is destroyed.
						fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.collectSeekBar() }
						songPlaying.seekBar.setOnSeekBarChangeListener(SeekChangeListener(fragment, 3))
					}
				// ViewActionHandler kind 9 receives the whole pair, including when its first
				// element is null.
				fragment.binding.tvNameSong.setDebounceClickListener(ViewActionHandler(fragment, 9, it))
			}
			5 ->fragment.togglePlayback()
			6 -> {
				if (fragment.bound) {
					fragment.getMediaService().playPrevious()
				}
			}
			else -> {
				if (fragment.bound) {
					fragment.getMediaService().playNext()
				}
			}
		}
		return Unit
	}
}
