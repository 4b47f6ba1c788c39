/*
 * Drives the favorites screen's mini player. Kind 0 takes a pair whose first element is the
 * current song and refreshes the controls. Kinds 1 to 3 are click listeners for play/pause,
 * previous and next. Each refresh installs those three listeners again, starts a ProgressUpdateJob
 * in the view lifecycle scope and attaches a SeekBarSyncJob listener, so they are rewired on every
 * song update. Every path reads fragment state: binding, playState, songs, gifView and the music
 * service.
 */
package app.equalizer.ui2

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import kotlin.Pair
import kotlinx.coroutines.launch
import app.equalizer.ui2.SeekBarSyncJob
import pl.droidsonroids.gif.GifDrawable

class PlayerClickHandler(
    private val fragment: FavoritesFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                // A null first element makes the whole refresh do nothing, and an argument that is
                // not a Pair throws.
                val song = (p1 as Pair<*, *>).first as Song?
                song?.let {
                    fragment.binding.seekBar.visibility = View.VISIBLE
                    fragment.binding.apply {
                        // While playing, the GIF animates and the pause icon follows playState.
                        // When paused, the GIF stops and playState 6 to 9 each choose a themed
                        // play icon.
                        if (fragment.musicService().isPlaying()) {
                            val drawable = fragment.gifView?.drawable
                            val gifDrawable = drawable as? GifDrawable
                            gifDrawable?.start()
                            imgPause.setImageFromSongs(fragment.playState)
                        }else {
                            val drawable = fragment.gifView?.drawable
                            val gifDrawable = drawable as? GifDrawable
                            gifDrawable?.stop()
                            when (fragment.playState) {
                                6 -> imgPause.setImageResource(R.drawable.ic_play_music_gradient)
                                7 -> imgPause.setImageResource(R.drawable.ic_play_music_white)
                                8 -> imgPause.setImageResource(R.drawable.ic_play_music_brick)
                                9 -> imgPause.setImageResource(R.drawable.ic_play_music_purple)
                                else -> {
                                    imgPause.setImageResource(R.drawable.ic_play_home)
                                    // The fallback icon is tinted white only when playState is
                                    // above 1.
                                    if (fragment.playState > 1) imgPause.setColorFilter(ContextCompat.getColor(imgPause.context, R.color.white))
                                }
                            }
                        }
                        imgPause.setOnClick(PlayerClickHandler(fragment, 1))
                        imgPrevious.setOnClick(PlayerClickHandler(fragment, 2))
                        imgNext.setOnClick(PlayerClickHandler(fragment, 3))

                        val songs = fragment.songs
                        if (songs.isNotEmpty()) {
                            titleText.text = song.name
                            // Wraps to the first song after the last. With 3 songs and the current
                            // one at index 2, index becomes 3, which passes lastIndex 2, so it
                            // resets to 0. A song missing from the list gets -1 from indexOf, so
                            // index 0 is used.
                            var index = songs.indexOf(song) + 1
                            if (index > songs.lastIndex) index = 0
                            nextTitle.text = songs[index].name
                        }
                        // Only a RuntimeException while setting the GIF is caught and logged, so
                        // the listeners below are still attached.
                        try {
                            fragment.binding.apply {
                                gif.setImageDrawable(fragment.gifView?.drawable)
                            }
                        } catch (e: RuntimeException) {
                            Log.e("Error", "load gif failed: ${e.message}")
                        }
                        // The job runs in the view's lifecycleScope, so it is cancelled when the
                        // view lifecycle is destroyed.
                        fragment.viewLifecycleOwner.lifecycleScope.launch(
                            block = ProgressUpdateJob(fragment, null)
                        )
                        fragment.binding.seekBar.setOnSeekBarChangeListener(
                            SeekBarSyncJob(fragment, 4)
                        )
                    }
                }
            }
            else -> {
                // Any kind other than 0 needs a View argument; any other argument throws.
                onClick(p1 as View)
            }
        }
    }

    fun onClick(view: View) {
        when (kind) {
            1 -> fragment.togglePlayback()
            // Previous and next reach the service only while it is bound, but kind 1 toggles
            // through the fragment with no bound check. Every kind other than 1 and 2 acts as
            // next.
            2 -> if (fragment.bound) {
                fragment.musicService().previous()
            }
            else -> if (fragment.bound) {
                fragment.musicService().next()
            }
        }
    }
}
