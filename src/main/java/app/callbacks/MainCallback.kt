/*
 * Routes values from several of the main activity's flows into UI and playback changes, with one
 * MainCallback instance per flow, told apart by its mode number. emit casts each value to the type
 * its mode expects. Depending on the mode, it then opens fragments, registers a broadcast receiver
 * for a chosen source, loads media after permission checks, or hands off to applyTheme. applyTheme
 * restyles the activity's bound views for a theme index when mode is 1, and otherwise only logs
 * the change. All work reads and writes state held on the activity, such as themeIndex, sourceKey,
 * mediaType, pendingSong and indicatorPending, so the collectors share that state through it.
 */
package app.callbacks

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity
import app.equalizer.PreviewToggleTask
import app.equalizer.ui2.AlbumsFragment
import app.equalizer.ui2.ControlsFragment
import app.equalizer.ui2.FoldersFragment
import app.equalizer.ui2.HomeFragment
import app.equalizer.ui2.PlaylistDetailFragment
import app.equalizer.ui2.SearchFragment
import app.equalizer.ui2.SettingsFragment
import app.equalizer.ui2.SleepTimerFragment
import app.equalizer.ui2.SongPlayingFragment
import app.equalizer.ui2.MediaLoaderFactory
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.PlaylistEntity
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment
import com.elmeza.volume.booter.equalizer.data.model.reponse.MusicCategory
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.ui.activity.SourcePlayingActivity
import com.elmeza.volume.booter.equalizer.ui.custom.TabLayoutIndicatorView
import com.google.android.material.tabs.TabLayout
import c0.ColorCompat
import c0.DrawableCompat
import app.utils.ResourceHolder
import ff.EmptyLists
import coroutine.EqualizerToggleLogger
import kotlinx.coroutines.Dispatchers as IoDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import net.zallario.ColorFilterFactory
import q9.LifecycleScopeRef
import q9.FeatureFlags
import rf.ColorRef
import state.AudioCategory
import state.ControlsState
import state.FolderCategory
import state.HomeState
import state.PlaylistDetail
import state.PlaylistPlaying
import state.PremiumDialogState
import state.SearchPlaylist
import state.SearchSong
import state.SettingsState
import state.SleepTimerState
import state.SongPlaying
import state.SongSorted
import state.StorageCategory
import state.VideoCategory

/**
 * Flow collector whose behaviour is fixed at construction by mode. A value that doesn't match the
 * type a mode casts to makes emit throw, so each instance must be attached only to the flow
 * matching its mode. Modes 0 to 6 have their own branches, and any other mode is handled as a
 * nullable Song stream.
 */
class MainCallback(
    val activity: MainActivity,
    val mode: Int
) : FlowCollector<Any?> {
    // mode selects which of the activity's flows this collector handles
    override suspend fun emit(value: Any?) {
        // Branching is on the constructor's mode, not on the value, so the same value type can
        // mean different things on different instances. For example, an Int sent to a mode 1
        // instance restyles the screen, while the same Int sent to a mode 5 instance ends in
        // applyTheme's logging branch.
        when (mode) {
            0 -> {
                // Only true starts any work; false is ignored, and a null or non-Boolean value
                // makes the cast throw.
                if (value as Boolean) {
                    // The task runs on the IO dispatcher inside the scope tied to the preview view
                    // model, so it does not block the collector. It is called with false, and the
                    // launch is not awaited, so the insert and the call below run without waiting
                    // for it.
                    LifecycleScopeRef.scopeOf(activity.previewViewModel.value).launch(
                        IoDispatcher.IO,
                        block = { PreviewToggleTask(activity.previewViewModel.value, false)() }
                    )
                    // Builds a playlist entity with id 0L, the localized my_favorite name, 0 and
                    // false, passes it through c_2.h, and hands the result to insertPlaylists.
                    activity.playlistViewModel.value.insertPlaylists(
                        com.bumptech.glide.c_2.h(
                            PlaylistEntity(
                                0L,
                                activity.getString(R.string.my_favorite),
                                0,
                                false
                            )
                        )
                    )
                    // Passes the activity and an Intent aimed at SourcePlayingActivity to e_2.A;
                    // this happens after the preview task was launched and the playlist insert
                    // requested.
                    com.bumptech.glide.e_2.A(
                        activity,
                        Intent(activity, SourcePlayingActivity::class.java)
                    )
                }
            }

            // The theme number is read as any Number and truncated with toInt, so 3.0 or 3L both
            // give theme 3.
            1 -> applyTheme((value as Number).toInt())
            2 -> {
                // The value is the app's own Fragment model type from the response package, not an
                // Android fragment. Each matched subtype maps to a UI fragment that is added into
                // the FrameLayout taken from the binding.
                val navigation = value as Fragment
                // Conditions are tested top to bottom and only the first match runs; a navigation
                // value matching none of them is dropped with no change.
                when {
                    navigation is PlaylistDetail -> {
                        // A fresh fragment instance is built on every navigation event, with its
                        // arguments taken from c_2.c(); the same pattern repeats in the branches
                        // below.
                        val addFragment =
                            PlaylistDetailFragment().apply { arguments = com.bumptech.glide.c_2.c() }
                        activity.addFragment(activity.binding.d as FrameLayout, addFragment)
                    }

                    // The type and fragment names don't line up here: SongSorted opens
                    // AlbumsFragment, and PlaylistPlaying further down opens FoldersFragment, so
                    // keep these pairings when changing either side.
                    navigation is SongSorted -> {
                        val addFragment =
                            AlbumsFragment().apply { arguments = com.bumptech.glide.c_2.c() }
                        activity.addFragment(activity.binding.d as FrameLayout, addFragment)
                    }

                    navigation is SongPlaying -> {
                        val addFragment =
                            SongPlayingFragment().apply { arguments = com.bumptech.glide.c_2.c() }
                        activity.addFragment(activity.binding.d as FrameLayout, addFragment)
                    }

                    // Either search type opens SearchFragment; nothing passed in this branch
                    // depends on which of the two matched.
                    navigation is SearchPlaylist || navigation is SearchSong -> {
                        val addFragment =
                            SearchFragment().apply { arguments = com.bumptech.glide.c_2.c() }
                        activity.addFragment(activity.binding.d as FrameLayout, addFragment)
                    }

                    // SleepTimerState and state.SimpleAction likewise share one screen,
                    // SleepTimerFragment.
                    navigation is SleepTimerState || navigation is state.SimpleAction -> {
                        val addFragment =
                            SleepTimerFragment().apply { arguments = com.bumptech.glide.c_2.c() }
                        activity.addFragment(activity.binding.d as FrameLayout, addFragment)
                    }

                    navigation is PlaylistPlaying -> {
                        val addFragment =
                            FoldersFragment().apply { arguments = com.bumptech.glide.c_2.c() }
                        activity.addFragment(activity.binding.d as FrameLayout, addFragment)
                    }

                    navigation is state.AllPlaylists -> {
                        val addFragment =
                            app.equalizer.ui2.PlaylistFragment().apply { arguments = com.bumptech.glide.c_2.c() }
                        activity.addFragment(activity.binding.d as FrameLayout, addFragment)
                    }

                    navigation is SettingsState -> {
                        val addFragment =
                            SettingsFragment().apply { arguments = com.bumptech.glide.c_2.c() }
                        activity.addFragment(activity.binding.d as FrameLayout, addFragment)
                    }

                    navigation is HomeState -> {
                        val addFragment =
                            HomeFragment().apply { arguments = com.bumptech.glide.c_2.c() }
                        activity.addFragment(activity.binding.d as FrameLayout, addFragment)
                    }

                    navigation is ControlsState -> {
                        val addFragment =
                            ControlsFragment().apply { arguments = com.bumptech.glide.c_2.c() }
                        activity.addFragment(activity.binding.d as FrameLayout, addFragment)
                    }

                    // Back navigation pops the activity's fragment back stack instead of adding a
                    // fragment; popBackStack is asynchronous and does nothing when the stack is
                    // empty.
                    navigation is action.BackPressedAction -> activity.supportFragmentManager.popBackStack()

                    // This fragment is added without setting arguments, unlike the other branches.
                    navigation is event.TertiarySettingEvent ->
                        activity.addFragment(activity.binding.d as FrameLayout, app.equalizer.ui2.HtgStyleTwoFragment())

                    // The premium dialog screen is built by MediaLoaderFactory.newTypeFragment
                    // with the fixed key "REMOVE" rather than by a constructor.
                    navigation is PremiumDialogState -> {
                        val addFragment =
                            MediaLoaderFactory.newTypeFragment("REMOVE")
                        activity.addFragment(activity.binding.d as FrameLayout, addFragment)
                    }
                }
            }

            3 -> {
                // The value is the chosen source's key; it is stored on the activity before the
                // receiver is registered and before the reset checks below.
                activity.sourceKey = value as String
                // listen for playback broadcasts of the selected source package
                val intentFilter = IntentFilter().apply {
                    addAction("$value.metachanged")
                    addAction("$value.playbackstatechanged")
                    addAction("$value.metadatachanged")
                    addAction("$value.queuechanged")
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    activity.registerReceiver(
                        activity.musicReceiver,
                        intentFilter, android.content.Context.RECEIVER_EXPORTED
                    )
                } else {
                    activity.registerReceiver(activity.musicReceiver, intentFilter)
                }
                // The internal service is torn down only for an external source. An empty key or
                // "LOCAL" keeps the current queue, and nothing happens unless the activity reports
                // the service as bound, so getMediaService is reached only after this check. The
                // queue is replaced with EmptyLists.instance before reset is called.
                if (value.isNotEmpty() && value != "LOCAL" && activity.bound) {
                    activity.getMediaService().setQueue(EmptyLists.instance)
                    activity.getMediaService().reset()
                    (activity.binding.n as AppCompatSeekBar).visibility = View.GONE
                    activity.pendingSong = null
                    // A timerValue of -1 skips the call; any other value, including 0, is passed
                    // to the sleep timer controller again after the reset.
                    if (FeatureFlags.timerValue != -1) {
                        activity.getSleepTimerController().setTimer(FeatureFlags.timerValue)
                    }
                }
            }

            (4) -> {
                // The category decides mediaType (0 audio, 1 storage, 2 folders, 3 video) and
                // which loader runs. A MusicCategory of any other subtype leaves mediaType
                // unchanged and loads nothing.
                val it = value as MusicCategory
                val pairResult = it is AudioCategory
                if (pairResult) {
                    activity.mediaType = 0
                    // From API 33, audio needs READ_MEDIA_AUDIO, checked directly on the activity;
                    // below that, READ_EXTERNAL_STORAGE is checked through ResourceHolder. Both
                    // results are compared with PERMISSION_GRANTED.
                    val hasPermission = if (Build.VERSION.SDK_INT >= 33) {
                        activity.checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO)
                    } else {
                        ResourceHolder.checkPermission(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    }
                    // For example, on API 34 with READ_MEDIA_AUDIO granted, loadAudio runs at
                    // once. If it is denied, the request goes through LifecycleScopeRef with the
                    // activity's permission launcher, and nothing is loaded in this call.
                    if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                        activity.loadAudio()
                    } else {
                        LifecycleScopeRef.requestAudioPermission(activity.permissionLauncher)
                    }
                } else if (it is StorageCategory) {
                    activity.mediaType = 1
                    // From API 33 storage and folder lists are loaded without any runtime
                    // permission check; only older releases ask for READ_EXTERNAL_STORAGE.
                    if (Build.VERSION.SDK_INT >= 33) {
                        activity.loadStorage()
                    } else {
                        // Below API 33, storage access is checked with READ_EXTERNAL_STORAGE
                        // through ResourceHolder. When denied, that permission is launched
                        // directly on the launcher and loadStorage is not run in this call.
                        val hasPermission = ResourceHolder.checkPermission(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                            activity.loadStorage()
                        } else {
                            // Unlike the audio and video branches, which go through
                            // LifecycleScopeRef helpers, the storage and folder branches launch
                            // the permission string directly on the launcher.
                            activity.permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                    }
                } else if (it is FolderCategory) {
                    // Folders follow the same rule as storage: no check from API 33, and
                    // READ_EXTERNAL_STORAGE below it.
                    activity.mediaType = 2
                    if (Build.VERSION.SDK_INT >= 33) {
                        activity.loadFolders()
                    } else {
                        val hasPermission = ResourceHolder.checkPermission(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                            activity.loadFolders()
                        } else {
                            activity.permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                    }
                } else if (it is VideoCategory) {
                    activity.mediaType = 3
                    // Video mirrors audio, but checks READ_MEDIA_VIDEO from API 33. For example,
                    // on API 30 with storage permission denied, mediaType is still set to 3 before
                    // requestVideoPermission is called, so the type is recorded even though
                    // nothing loads yet.
                    val hasPermission = if (Build.VERSION.SDK_INT >= 33) {
                        activity.checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO)
                    } else {
                        ResourceHolder.checkPermission(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    }
                    if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                        activity.loadVideo()
                    } else {
                        LifecycleScopeRef.requestVideoPermission(activity.permissionLauncher)
                    }
                }
                // The branch ends in Unit so the when yields the same value on every path; it has
                // no other effect.
                Unit
            }

            5 -> {
                // applyTheme branches on mode, so on a mode 5 instance it never restyles views; it
                // only logs the theme when the value is above -1.
                applyTheme((value as Number).toInt())
            }

            (6) -> {
                // A null playlist is ignored. Otherwise the detail screen is requested through the
                // activity's navigator, and the playback controls are refreshed after that
                // request.
                val playlist = value as Playlist?
                playlist?.let {
                    activity.getNavigator()
                        .navigate(PlaylistDetail(it))
                    activity.getPlaybackControls().refresh()
                }
            }

            else -> {
                // Every mode not listed above, including 7 and any negative mode, treats the value
                // as a nullable Song. Null is ignored; otherwise the playing screen is requested
                // through the navigator and the controls refreshed.
                val song = value as Song?
                song?.let {
                    activity.getNavigator()
                        .navigate(SongPlaying(it))
                    activity.getPlaybackControls().refresh()
                }
            }
        }
    }

    /**
     * Restyles the activity's views for a theme only when mode is 1, storing the theme in
     * themeIndex first so every later step reads the same index. Two ColorRef holders start at
     * green and gray defaults; the per-theme branch overwrites them and swaps drawables. A shared
     * tail then styles the seek bar, the tab indicator and the tab layout with the chosen colors.
     * In any other mode, the method only logs the theme when it is above -1.
     */
    suspend fun applyTheme(theme: Int) {
        when (mode) {
            1 -> {
                activity.themeIndex = theme
                activity.binding.run {
                    // For any index outside 1 to 10, such as 0 or 11, no branch runs, so these
                    // green and gray defaults are what the shared tail below uses to color the
                    // tabs.
                    val colorAct = ColorRef().apply {
                        value = ColorCompat.getColor(activity, R.color.green4BE876)
                    }
                    val colorUnselected = ColorRef().apply {
                        value = ColorCompat.getColor(activity, R.color.gray747B86)
                    }

                    // Themes 1 to 5 differ only in the accent color, the icon of j and the seek
                    // bar's progress and thumb drawables. Themes 6 to 10 instead replace
                    // backgrounds of the view from a(), m and o, and leave the seek bar to the
                    // shared call after this when.
                    when (activity.themeIndex) {
                        1 -> {
                            // The animation is set inside a try, so a RuntimeException is reported
                            // through d_2.w and the rest of the theme still applies. gifView is
                            // nullable, so a null view skips the call entirely.
                            try {
                                activity.gifView?.setImageResource(R.drawable.animation_music_home)
                            } catch (e: RuntimeException) {
                                android.support.v4.media.d_2.w("cannot set gif because: ", e.message, "Error")
                            }
                            colorAct.value =
                                ColorCompat.getColor(activity, R.color.orangeFA5A00)
                            colorUnselected.value =
                                ColorCompat.getColor(activity, R.color.gray747B86)
                            (j as AppCompatImageView).setImageResource(R.drawable.ic_select_source_orange)
                            val seekBar = n as AppCompatSeekBar
                            // Both progressDrawable and thumb are replaced, so the seek bar's
                            // track and handle take the same accent variant.
                            seekBar.progressDrawable = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.custom_seekbar_orange
                            )
                            seekBar.thumb = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.custom_thumb_orange
                            )
                        }

                        2 -> {
                            try {
                                activity.gifView?.setImageResource(R.drawable.animation_music_home)
                            } catch (e: RuntimeException) {
                                android.support.v4.media.d_2.w("cannot set gif because: ", e.message, "Error")
                            }
                            colorAct.value =
                                ColorCompat.getColor(activity, R.color.blue00E0FF)
                            colorUnselected.value =
                                ColorCompat.getColor(activity, R.color.gray747B86)
                            (j as AppCompatImageView).setImageResource(R.drawable.ic_select_source_blue)
                            val seekBar = n as AppCompatSeekBar
                            seekBar.progressDrawable = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.custom_seekbar_blue
                            )
                            seekBar.thumb = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.custom_thumb_blue
                            )
                        }

                        3 -> {
                            try {
                                activity.gifView?.setImageResource(R.drawable.animation_music_home)
                            } catch (e: RuntimeException) {
                                android.support.v4.media.d_2.w("cannot set gif because: ", e.message, "Error")
                            }
                            colorAct.value =
                                ColorCompat.getColor(activity, R.color.purple8960FF)
                            colorUnselected.value =
                                ColorCompat.getColor(activity, R.color.gray747B86)
                            (j as AppCompatImageView).setImageResource(R.drawable.ic_select_source_light_purple)
                            val seekBar = n as AppCompatSeekBar
                            seekBar.progressDrawable = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.custom_seekbar_light_purple
                            )
                            seekBar.thumb = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.custom_thumb_light_purple
                            )
                        }

                        4 -> {
                            try {
                                activity.gifView?.setImageResource(R.drawable.animation_music_home)
                            } catch (e: RuntimeException) {
                                android.support.v4.media.d_2.w("cannot set gif because: ", e.message, "Error")
                            }
                            colorAct.value =
                                ColorCompat.getColor(activity, R.color.yellowFFC245)
                            colorUnselected.value =
                                ColorCompat.getColor(activity, R.color.gray747B86)
                            (j as AppCompatImageView).setImageResource(R.drawable.ic_select_source_yellow)
                            val seekBar = n as AppCompatSeekBar
                            seekBar.progressDrawable = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.custom_seekbar_yellow
                            )
                            seekBar.thumb = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.custom_thumb_yellow
                            )
                        }

                        5 -> {
                            try {
                                activity.gifView?.setImageResource(R.drawable.animation_music_home)
                            } catch (e: RuntimeException) {
                                android.support.v4.media.d_2.w("cannot set gif because: ", e.message, "Error")
                            }
                            colorAct.value =
                                ColorCompat.getColor(activity, R.color.purpleFA02FF)
                            colorUnselected.value =
                                ColorCompat.getColor(activity, R.color.gray747B86)
                            (j as AppCompatImageView).setImageResource(R.drawable.ic_select_source_dark_violet)
                            val seekBar = n as AppCompatSeekBar
                            seekBar.progressDrawable = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.custom_seekbar_dark_violet
                            )
                            seekBar.thumb = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.custom_thumb_dark_violet
                            )
                        }

                        6 -> {
                            try {
                                activity.gifView?.setImageResource(R.drawable.animation_music_home_green)
                            } catch (e: RuntimeException) {
                                android.support.v4.media.d_2.w("cannot set gif because: ", e.message, "Error")
                            }
                            colorAct.value =
                                ColorCompat.getColor(activity, R.color.green24FF72)
                            colorUnselected.value =
                                ColorCompat.getColor(activity, R.color.gray525252)
                            // Theme 6 changes backgrounds of the view from a(), m and o, plus the
                            // icon of j; it leaves text colors and the icons of g and i as they
                            // were.
                            a().background = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.bg_gradient_black
                            )
                            (m as ConstraintLayout).background = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.bg_black_floating
                            )
                            (j as AppCompatImageView).setImageResource(R.drawable.ic_select_source_gradient)
                            (o as TabLayout).background = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.tab_layout_floating
                            )
                        }

                        // Besides backgrounds, theme 7 recolors the text of p, swaps the icons of
                        // g and i, and is the only branch that calls setLightStatusBar. Nothing in
                        // this method reverses that call when another theme is applied later.
                        7 -> {
                            try {
                                activity.gifView?.setImageResource(R.drawable.animation_music_home)
                            } catch (e: RuntimeException) {
                                android.support.v4.media.d_2.w("cannot set gif because: ", e.message, "Error")
                            }
                            colorAct.value =
                                ColorCompat.getColor(activity, R.color.black1D1E20)
                            colorUnselected.value =
                                ColorCompat.getColor(activity, R.color.gray8E98B1)
                            a().background = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.bg_gradient_white
                            )
                            (m as ConstraintLayout).background = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.bg_white_floating
                            )
                            (p as AppCompatTextView).setTextColor(
                                ColorCompat.getColor(
                                    activity,
                                    R.color.black1D1E20
                                )
                            )
                            (g as AppCompatImageView).setImageResource(R.drawable.ic_next_home_white)
                            (i as AppCompatImageView).setImageResource(R.drawable.ic_previous_home_white)
                            (j as AppCompatImageView).setImageResource(R.drawable.ic_select_source_gradient_white)
                            (o as TabLayout).background = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.tab_layout_floating_white
                            )
                            // Called with the activity's window and the view returned by a(),
                            // after all view changes of this branch.
                            BaseActivity.setLightStatusBar(activity.window, a())
                        }

                        // Theme 8 changes the same views as theme 7, using the gray drawable set
                        // and a different text color, but does not touch the status bar.
                        8 -> {
                            try {
                                activity.gifView?.setImageResource(R.drawable.animation_music_home_green)
                            } catch (e: RuntimeException) {
                                android.support.v4.media.d_2.w("cannot set gif because: ", e.message, "Error")
                            }
                            colorAct.value =
                                ColorCompat.getColor(activity, R.color.green4BE876)
                            colorUnselected.value =
                                ColorCompat.getColor(activity, R.color.gray96A9B3)
                            a().background = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.bg_brick
                            )
                            (m as ConstraintLayout).background = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.bg_gray_floating
                            )
                            (p as AppCompatTextView).setTextColor(
                                ColorCompat.getColor(
                                    activity,
                                    R.color.black34424F
                                )
                            )
                            (g as AppCompatImageView).setImageResource(R.drawable.ic_next_home_gray)
                            (i as AppCompatImageView).setImageResource(R.drawable.ic_previous_home_gray)
                            (j as AppCompatImageView).setImageResource(R.drawable.ic_select_source_gray)
                            (o as TabLayout).background = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.tab_layout_floating_gray
                            )
                        }

                        // Theme 9 uses white for the selected tab and white50 for unselected ones,
                        // and leaves p, g and i unchanged.
                        9 -> {
                            try {
                                activity.gifView?.setImageResource(R.drawable.animation_music_home_green)
                            } catch (e: RuntimeException) {
                                android.support.v4.media.d_2.w("cannot set gif because: ", e.message, "Error")
                            }
                            colorAct.value =
                                ColorCompat.getColor(activity, R.color.white)
                            colorUnselected.value =
                                ColorCompat.getColor(activity, R.color.white50)
                            a().background = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.bg_gradient_purple
                            )
                            (m as ConstraintLayout).background = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.bg_purple_floating
                            )
                            (j as AppCompatImageView).setImageResource(R.drawable.ic_select_source_gradient_puple)
                            (o as TabLayout).background = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.tab_layout_floating_gradient_purple
                            )
                        }

                        // Theme 10 is the only branch that leaves gifView unchanged and the only
                        // one that makes f visible; no branch here hides f again.
                        10 -> {
                            colorAct.value =
                                ColorCompat.getColor(activity, R.color.blue00AFFB)
                            colorUnselected.value =
                                ColorCompat.getColor(activity, R.color.blue00304B)
                            a().background = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.bg_blue
                            )
                            (m as ConstraintLayout).background = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.bg_blue_floating
                            )
                            (f as AppCompatImageView).visibility = View.VISIBLE
                            (j as AppCompatImageView).setImageResource(R.drawable.ic_select_source_blue_white)
                            (o as TabLayout).background = DrawableCompat.getDrawable(
                                activity,
                                R.drawable.tab_layout_floating_blue
                            )
                        }
                    }
                    // Runs for every theme index after the branch and reads themeIndex rather than
                    // the parameter; the two are equal here because themeIndex was assigned at the
                    // start.
                    EqualizerToggleLogger.applySeekBarTheme(n as AppCompatSeekBar, activity.themeIndex)

                    // Update theme for TabLayoutIndicatorView
                    val indicator = l as TabLayoutIndicatorView
                    indicator.setTheme(activity.themeIndex)

                    // Bind pending tab if needed
                    if (activity.indicatorPending) {
                        // The indicator is bound only while a request is pending: to tab 1 when
                        // showSecondTab is set, otherwise to tab 0. The flag is cleared right
                        // after, so later theme changes don't bind it again.
                        if (activity.showSecondTab) indicator.bindTabLayout(o as TabLayout, 1) else indicator.bindTabLayout(o as TabLayout, 0)
                        activity.indicatorPending = false
                    }

                    val tabLayout = o as TabLayout
                    // Arguments are (normal, selected), so unselected tabs get colorUnselected and
                    // the selected tab gets colorAct.
                    tabLayout.setTabTextColors(
                        colorUnselected.value,
                        colorAct.value
                    )
                    // Icons of tabs 1 to 3 are tinted with the unselected color, while tab 0's
                    // icon is not tinted here. getTabAt returns null for a missing position and a
                    // tab may have no icon, so the safe calls skip those cases without error.
                    tabLayout.getTabAt(1)?.icon?.setTint(colorUnselected.value)
                    tabLayout.getTabAt(2)?.icon?.setTint(colorUnselected.value)
                    tabLayout.getTabAt(3)?.icon?.setTint(colorUnselected.value)
                    // The icon of the tab at the pager's current page then gets a color filter
                    // built from the active color. For example, with the pager on page 2, tab 2
                    // was just tinted with the unselected color and now also gets the accent
                    // filter.
                    tabLayout.getTabAt((q as ViewPager2).currentItem)?.icon?.run {
                        colorFilter = ColorFilterFactory.create(colorAct.value)
                    }
                    // The listener is given the two ColorRef holders themselves rather than their
                    // int values, along with 0.
                    tabLayout.addOnTabSelectedListener(
                        TabColorListener(
                            colorAct,
                            0,
                            colorUnselected
                        )
                    )
                }
            }

            else -> {
                // Themes of -1 and below are not logged; 0 and above are passed to logChange
                // together with the activity.
                if (theme > -1) {
                    EqualizerToggleLogger.logChange(activity, theme)
                }
            }
        }
    }
}
