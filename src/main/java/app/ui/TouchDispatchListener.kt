/*
 * Routes touch events from one view to a target chosen by an integer type. Type 0 replays the
 * gesture as a fake drag on a ViewPager2, and type 1 makes an editing sheet cancelable. Types 2 to
 * 4 treat a press released within 200 ms as a tap that opens a popup menu anchored at the touch
 * point, and any other type forwards taps to an AlphaTarget. The target must be of the class its
 * type expects, or the cast throws ClassCastException on the first touch. Tap timing is stored on
 * the fragments themselves, written on ACTION_DOWN and read on ACTION_UP.
 */
package app.ui

import android.view.MotionEvent
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import app.equalizer.ui.EditingSheetFragment
import app.equalizer.ui2.PlaylistDetailFragment
import app.equalizer.ui2.SongListFragment
import app.equalizer.ui2.SongPlayingFragment
import app.playlist.menu.PopupMenuController

import com.elmeza.volume.booter.equalizer.R

import kotlinx.coroutines.Dispatchers as IoDispatcher

import effects.AlphaTarget

import kotlinx.coroutines.launch

import androidx.lifecycle.viewModelScope

import state.RingtoneMenuType
import state.SongEditMenuType
import state.SongMenuType

class TouchDispatchListener(private val target: Any, private val type: Int) : View.OnTouchListener {

    /**
     * Last x seen during a type 0 gesture; only that branch reads it.
     */
    private var lastX = 0f

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        when (type) {
            0 -> {
                val pager = target as ViewPager2
                // Replay touches on this view as fake drags on the pager
                when (event!!.action) {
                    // Disallowing intercept keeps parents from taking the gesture while the pager
                    // is dragged by hand; beginFakeDrag must come before any fakeDragBy.
                    MotionEvent.ACTION_DOWN -> {
                        pager.requestDisallowInterceptTouchEvent(true)
                        pager.beginFakeDrag()
                        lastX = event.x
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Drags by the distance moved since the previous event.
                        pager.fakeDragBy(event.x - lastX)
                        lastX = event.x
                    }

                    MotionEvent.ACTION_UP -> {
                        pager.endFakeDrag()
                        pager.requestDisallowInterceptTouchEvent(false)
                        pager.performClick()
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        pager.endFakeDrag()
                        pager.requestDisallowInterceptTouchEvent(false)
                    }

                    else -> return false
                }
                // Returning true consumes the event, so the view's own handling does not see it.
                return true
            }

            1 -> {
                val sheet = target as EditingSheetFragment
                sheet.setCancelable(true)
                // Returning false lets the view handle the touch as usual after the sheet is made
                // cancelable.
                return false
            }

            2 -> {
                val fragment = target as SongListFragment
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        fragment.touchDownTime = System.currentTimeMillis()
                    }

                    MotionEvent.ACTION_UP -> {
                        // With nothing selected, releasing shows a toast instead of the menu,
                        // however long the press was.
                        if (fragment.selectedSongs.isEmpty()) {
                            fragment.activity?.showToast(fragment.getString(R.string.no_song_add_playlist))
                        } else if (System.currentTimeMillis() - fragment.touchDownTime < 200) {
                            val menu =
                                PopupMenuController(
                                    v.context,
                                    RingtoneMenuType,
                                    0
                                )
                            menu.showAtAnchor(v, event!!)
                            val vm = fragment.viewModelLazy.value
                            val playlists = fragment.selectedSongs
                            // Each selected song is passed to toPlaylistSongEntity on the IO
                            // dispatcher in the view model's scope, so the work runs off the main
                            // thread and is tied to the view model rather than the menu.
                            vm.viewModelScope.launch(
                                IoDispatcher.IO
                            ) {
                                playlists.forEach { song ->
                                    vm.toPlaylistSongEntity(song, false)
                                }
                            }
                            menu.listener = fragment
                        }
                    }
                }
                return true
            }

            3 -> {
                val fragment = target as PlaylistDetailFragment
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        fragment.timestamp = System.currentTimeMillis()
                    }

                    MotionEvent.ACTION_UP -> {
                        if (System.currentTimeMillis() - fragment.timestamp < 200) {
                            fragment.context?.let { c ->
                                val menu =
                                    PopupMenuController(
                                        c,
                                        SongMenuType,
                                        fragment.themeId
                                    )
                                menu.showAtAnchor(v, event!!)
                                // The listener is attached only while the fragment is added to its
                                // activity.
                                if (fragment.isAdded) menu.listener = fragment
                            }
                        }
                    }
                }
                return true
            }

            4 -> {
                val fragment = target as SongPlayingFragment
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        fragment.touchDownTime = System.currentTimeMillis()
                    }

                    MotionEvent.ACTION_UP -> {
                        if (System.currentTimeMillis() - fragment.touchDownTime < 200) {
                            fragment.context?.let { c ->
                                val menu = PopupMenuController(
                                    c,
                                    SongEditMenuType,
                                    fragment.themeIndex
                                )
                                menu.showAtAnchor(v, event!!)
                                menu.listener = fragment
                            }
                        }
                    }
                }
                return true
            }

            else -> {
                val alphaTarget = target as AlphaTarget
                if (event!!.action == MotionEvent.ACTION_UP) {
                    // A span outside 0 to 300 ms, including a negative one, clears isQuickTap
                    // before handleTap, and isQuickTap is set to true after every tap. A second
                    // tap 250 ms after the first is therefore seen as quick, and one at 400 ms is
                    // not.
                    val span = System.currentTimeMillis() - alphaTarget.lastTapTime

                    if (span !in 0L..300L) {
                        alphaTarget.isQuickTap = false
                    }
                    alphaTarget.handleTap()
                    alphaTarget.isQuickTap = true
                    alphaTarget.lastTapTime = System.currentTimeMillis()
                }
                // False leaves the touch to the view's own listeners.
                return false
            }
        }
    }
}
