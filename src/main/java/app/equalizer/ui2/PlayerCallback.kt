/*
 * Routes fragment events to one callback type, picking the behavior by the caseId fixed at
 * construction. Ids 0 to 4 and any id outside 0 to 10 take the argument as a clicked View. Ids 5
 * and 6 take it as a Resource. Ids 7 to 10 take playlist, repeat-mode, shuffle and now-playing
 * values. Id 10 redraws the player, wires ids 11 to 13 onto the play, previous and next buttons,
 * and applies an equalizer preset. Every branch reads and writes fragment state directly, so id 10
 * finds a preset only if ids 6 and 5 have already filled playlistItems and equalizer.
 */
package app.equalizer.ui2

import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import coroutine.EqualizerToggleLogger
import app.equalizer.ui.EditingSheetFragment
import app.ui.setOnSingleClickListener
import app.equalizer.CycleRepeatMode as MainViewModelIoTask
import app.equalizer.widget.SeekBarChangeListener
import app.player.PlayerState
import app.player.ShuffleState
import app.player.VideoSortType
import state.Resource
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

class PlayerCallback(val fragment: SongPlayingFragment, val caseId: Int) :
    Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (caseId) {
            0, 1, 2, 3, 4 -> handleClick(arg as View)
            // Both ids share handleUpdate, which picks its own branch again by caseId.
            5, 6 -> handleUpdate(arg as Resource<*>?)
            7 -> {
                val list = arg as List<*>?
                if (list != null && list.isNotEmpty()) {
                    fragment.selectedItems.clear()
                    fragment.selectedItems.addAll(list as List<Song>)
                    if (fragment.bound) fragment.getMediaService()
                        .updatePlaylist(fragment.selectedItems)
                }
            }

            8 -> {
                // A null value or any other sort type falls to the empty else, leaving the loop
                // icon unchanged.
                when (arg as VideoSortType?) {
                    VideoSortType.NONE -> {
                        // The white tint needs a context, so a detached fragment only swaps the
                        // icon and keeps its old colors.
                        val context = fragment.context
                        context?.let {
                            fragment.binding.imgLooping.setColorFilter(ContextCompat.getColor(it, R.color.white))
                            fragment.binding.tvLoop.setTextColor(ContextCompat.getColor(it, R.color.white))
                        }
                        fragment.binding.imgLooping.setImageResource(R.drawable.ic_looping_off)
                    }

                    VideoSortType.REPEAT_ONE -> {
                        fragment.binding.imgLooping.setImageResource(R.drawable.ic_looping_one)
                        fragment.applyThemeColor(fragment.binding.imgLooping, fragment.binding.tvLoop)
                    }

                    VideoSortType.REPEAT_ALL -> {
                        fragment.binding.imgLooping.setImageResource(R.drawable.ic_looping_all)
                        fragment.applyThemeColor(fragment.binding.imgLooping, fragment.binding.tvLoop)
                    }

                    else -> {}
                }
            }

            9 -> {
                // isChanged both records shuffle and feeds the view model. A null state counts as
                // off.
                fragment.isChanged = (arg as ShuffleState?) == ShuffleState.ON
                fragment.getMainViewModel().setShuffle(fragment.isChanged)
                val on = fragment.isChanged
                val label = fragment.binding.tvRandom
                val icon = fragment.binding.imgRandom
                if (on) {
                    fragment.applyThemeColor(icon, label)
                } else {
                    // The off branch redraws only while a context exists. The on branch always
                    // applies the theme color.
                    fragment.context?.let {
                        icon.setColorFilter(ContextCompat.getColor(it, R.color.white))
                        icon.setImageResource(R.drawable.ic_random_off_song)
                        label.setTextColor(ContextCompat.getColor(it, R.color.white))
                    }
                }
            }

            10 -> {
                val (song, playing) = arg as Pair<Song?, Boolean>
                // A pending song that differs from the emitted one is removed and cleared, and
                // this emission is dropped without touching the UI. Example: pending A and emitted
                // B removes A and returns. Pending A and emitted A continues.
                if (fragment.pendingSong != null && fragment.pendingSong != song) {
                    fragment.getMediaService().removePendingSong(fragment.pendingSong)
                    fragment.pendingSong = null
                    return
                }
                if (song == null) return

                fragment.context?.let { ctx ->
                    val rotateAnimation = AnimationUtils.loadAnimation(ctx, R.anim.rotate_image)
                    val gifImageView = GifImageView(ctx).apply { setImageResource(R.drawable.animation_play_song) }
                    if (playing) {
                        (gifImageView.drawable as? GifDrawable)?.start()
                        if (rotateAnimation != null) {
                            fragment.binding.iconNine.startAnimation(rotateAnimation)
                        }
                        // themeIndex 1 to 5 picks a colored pause icon. Any other value, such as 0
                        // or 6, falls back to green. The play icons below use the same mapping.
                        when (fragment.themeIndex) {
                            1 -> fragment.binding.imgPlay.setImageResource(R.drawable.ic_pause_type_2_orange)
                            2 -> fragment.binding.imgPlay.setImageResource(R.drawable.ic_pause_type_2_blue)
                            3 -> fragment.binding.imgPlay.setImageResource(R.drawable.ic_pause_type_2_light_purple)
                            4 -> fragment.binding.imgPlay.setImageResource(R.drawable.ic_pause_type_2_yellow)
                            5 -> fragment.binding.imgPlay.setImageResource(R.drawable.ic_pause_type_2_dark_violet)
                            else -> fragment.binding.imgPlay.setImageResource(R.drawable.ic_pause_type_2_green)
                        }
                    } else {
                        (gifImageView.drawable as? GifDrawable)?.stop()
                        if (rotateAnimation != null) {
                            fragment.binding.iconNine.clearAnimation()
                        }
                        when (fragment.themeIndex) {
                            1 -> fragment.binding.imgPlay.setImageResource(R.drawable.ic_play_type_2_orange)
                            2 -> fragment.binding.imgPlay.setImageResource(R.drawable.ic_play_type_2_blue)
                            3 -> fragment.binding.imgPlay.setImageResource(R.drawable.ic_play_type_2_light_purple)
                            4 -> fragment.binding.imgPlay.setImageResource(R.drawable.ic_play_type_2_yellow)
                            5 -> fragment.binding.imgPlay.setImageResource(R.drawable.ic_play_type_2_dark_violet)
                            else -> fragment.binding.imgPlay.setImageResource(R.drawable.ic_play_type_2_green)
                        }
                    }
                    // The GIF drawable is started or stopped above before being handed to iconOne.
                    fragment.binding.iconOne.setImageDrawable(gifImageView.drawable)
                }

                // The position is divided by 1000 because formatElapsedTime expects seconds. For
                // example, 125000 becomes 125 and shows as 02:05.
                fragment.binding.labelSix.text = DateUtils.formatElapsedTime(fragment.getMediaService().getPlaybackState().position / 1000)
                fragment.currentSong = song
                fragment.binding.labelNine.text = song.name
                fragment.binding.labelFive.text = song.artist
                // The listeners are replaced on every emission with fresh callbacks. Id 13 reaches
                // handleClick's else branch, which calls next.
                fragment.binding.imgPlay.setOnSingleClickListener(PlayerCallback(fragment, 11))
                fragment.binding.imgPrevious.setOnSingleClickListener(PlayerCallback(fragment, 12))
                fragment.binding.imgNext.setOnSingleClickListener(PlayerCallback(fragment, 13))

                // The song's own preset wins; otherwise the currently selected one is looked up.
                var equalizerIndex = -1
                // If the current song names a preset, only that name is matched. Otherwise the
                // fragment's selected equalizer name is matched. The first matching index wins, so
                // duplicate names resolve to the earliest entry.
                for (i in fragment.playlistItems.indices) {
                    if (fragment.currentSong?.eqName?.isNotEmpty() == true) {
                        if (fragment.currentSong?.eqName == fragment.playlistItems[i].name) {
                            equalizerIndex = i
                            break
                        }
                    } else if (fragment.equalizer?.name == fragment.playlistItems[i].name) {
                        equalizerIndex = i
                        break
                    }
                }
                // When nothing matches, the index stays -1 and the current band, bass and
                // virtualizer levels are left as they were.
                if (equalizerIndex > -1) {
                    val eq = fragment.playlistItems[equalizerIndex]
                    // Band indices 0 to 4 take eq1 to eq5 in order.
                    EqualizerToggleLogger.setBandLevel(0, eq.eq1)
                    EqualizerToggleLogger.setBandLevel(1, eq.eq2)
                    EqualizerToggleLogger.setBandLevel(2, eq.eq3)
                    EqualizerToggleLogger.setBandLevel(3, eq.eq4)
                    EqualizerToggleLogger.setBandLevel(4, eq.eq5)
                    EqualizerToggleLogger.setBassLevel(eq.bass)
                    EqualizerToggleLogger.setVirtualizerLevel(eq.virtualizer)
                }

                // Runs on the view lifecycle scope, so it is cancelled when the view is destroyed.
                // A new coroutine starts each time this branch gets this far.
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = VolumeSyncCoroutine(fragment))

                (fragment.binding.divider6 as AppCompatSeekBar).setOnSeekBarChangeListener(SeekBarChangeListener(fragment, 5))
                // The source is set to "LOCAL" first. The playing source is then copied from
                // PlayerState.currentSource.
                fragment.sourcePlayingViewModel.value.setSource("LOCAL")
                Log.d("VolumeScreen", "Song playing: ${PlayerState.currentSource}")
                fragment.sourcePlayingViewModel.value.setPlayingSource(PlayerState.currentSource)
            }

            else -> handleClick(arg as View)
        }
    }

    /**
     * The when branches on caseId, not on the view. The view is only needed to match the
     * click-listener shape.
     */
    fun handleClick(view: View) {
        when (caseId) {
            0 -> {
                // Ads need an activity, so a detached fragment does nothing. A null ad manager
                // also skips the ad. Ids 0, 3 and 4 hand AdClosedCallback ids 0, 1 and 2.
                val activity = fragment.activity ?: return
                fragment.getAdManager()?.showInterstitialAd(activity, "inter_back", AdClosedCallback(fragment, 0))
            }
            1 -> {
                val dialog = EditingSheetFragment()
                // The theme index is passed under "THEME_ID" so the sheet can match the player's
                // colors.
                dialog.arguments = bundleOf("THEME_ID" to fragment.themeIndex)
                if (!dialog.isAdded && !dialog.isVisible) {
                    dialog.show(fragment.parentFragmentManager, "DIALOG")
                }
            }
            2 -> {
                val model = fragment.getMainViewModel()
                // This is launched on the view model's scope with the IO dispatcher, so it is tied
                // to the view model's lifetime rather than the fragment view's.
                model.viewModelScope.launch(Dispatchers.IO, block = MainViewModelIoTask(model, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            3 -> {
                val activity = fragment.activity ?: return
                fragment.getAdManager()?.showInterstitialAd(activity, "inter_detail", AdClosedCallback(fragment, 1))
            }
            4 -> {
                val activity = fragment.activity ?: return
                fragment.getAdManager()?.showInterstitialAd(activity, "inter_detail", AdClosedCallback(fragment, 2))
            }
            11 -> fragment.togglePlayback()
            // Previous and next act only while the service is bound. Any id other than the listed
            // ones, including 13, falls to next.
            12 -> if (fragment.bound) fragment.getMediaService().previous()
            else -> if (fragment.bound) fragment.getMediaService().next()
        }
    }

    fun handleUpdate(data: Resource<*>?) {
        when (caseId) {
            // data is asserted non-null. Only status 2 with a non-null Equalizer replaces
            // fragment.equalizer. Any other status keeps the old one.
            5 -> if (data!!.status == 2) (data.data as Equalizer?)?.let { fragment.equalizer = it }
            else -> {
                // A null resource leaves playlistItems untouched, but a resource with null data
                // clears the list to empty.
                data?.let {
                    fragment.playlistItems.clear()
                    fragment.playlistItems.addAll(it.data as List<Equalizer>? ?: emptyList())
                }
            }
        }
    }
}
