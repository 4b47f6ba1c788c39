/*
 * Runs one of several UI actions for a two-argument callback, picked by the id given at
 * construction, with arg0 holding the fragment or dialog and arg1 the item being acted on. Ids 0,
 * 3, 4 and 5 pass a confirmed name to onNameConfirmed. That method rejects a name already in a
 * list, or else adds a playlist or renames a song or playlist through a view model. Id 1 handles a
 * tap on a home widget item, and id 2 opens a delete or confirm dialog for an equalizer. Any other
 * id returns a Boolean telling whether both arguments equal arg0 and arg1.
 */
package app.equalizer.ui

import android.content.Intent
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.entity.ListWidgetItem
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.PlaylistEntity
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.reponse.EqualizerEdit
import com.elmeza.volume.booter.equalizer.ui.activity.DetailWidgetActivity
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import com.google.gson.Gson as JsonConverter
import hg.BasicEntry
import hg.Entry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.equalizer.ui2.EqualizerFragment
import app.equalizer.ui2.HomeFragment
import app.equalizer.ui2.MusicFragment
import app.equalizer.ui2.PlaylistDetailFragment
import app.equalizer.ui2.WidgetClickAction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import o1.EqualizerAction
import app.equalizer.RenamePlaylist as RenamePlaylistTask
import androidx.lifecycle.viewModelScope
import state.ConfirmEqualizerEdit
import state.DeleteEqualizerEdit
import state.VipRequiredEvent
import datastore.EqualizerEditAction
import ads.CemAdManager
import app.equalizer.ui.DeleteConfirmDialog as DeleteDialog
import app.ui.UiHelper

/**
 * Two-argument callback; [id] selects which action it performs.
 */
class ActionHandler(
    val arg0: Any,
    val id: Int,
    val arg1: Any
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * Does nothing unless isAdd is true. Each branch scans its list for an exact, case-sensitive
     * match, so "Rock" blocks "Rock" but not "rock". A match shows a toast and stops before any
     * write. The else branch serves id 5, the only other id that invoke sends here.
     */
    fun onNameConfirmed(text: String, isAdd: Boolean) {
        when (id) {
            0 -> {
                if (!isAdd) return
                val instance = arg0 as PlaylistPickerDialog
                var exists = false
                for (i in 0 until instance.playlists.size) {
                    val playlist = instance.playlists[i] as Playlist
                    if (playlist.name == text) {
                        exists = true
                        break
                    }
                }
                // The toast needs an attached activity; without one the duplicate is still
                // rejected, only silently.
                if (exists) {
                    instance.activity?.let {
                        UiHelper.toast(it, instance.getString(R.string.playlist_existed))
                    }
                    return
                }
                // A new playlist is built with id 0 and the entered name. The add dialog in arg1
                // is closed only after the insert is requested, and stays open on a duplicate.
                instance.viewModel().insert(
                    com.bumptech.glide.c_2.h(PlaylistEntity(0L, text, 0, false))
                )
                (arg1 as AddPlaylistDialog).dismissInternal(false, false)
            }

            3 -> {
                if (!isAdd) return
                val instance = arg0 as MusicFragment
                var exists = false
                for (i in 0 until instance.songs.size) {
                    val songItem = instance.songs[i] as Song
                    if (songItem.name == text) {
                        exists = true
                        break
                    }
                }
                if (exists) {
                    instance.activity?.let {
                        UiHelper.toast(
                            it,
                            instance.getString(R.string.song_name_exists).format(text)
                        )
                    }
                    return
                }
                // The Song to rename comes from arg1.
                instance.mainViewModel.renameSong(arg1 as Song, text)
            }

            4 -> {
                if (!isAdd) return
                val instance = arg0 as PlaylistDetailFragment
                var exists = false
                for (i in 0 until instance.playlists.size) {
                    val playlist = instance.playlists[i] as Playlist
                    if (playlist.name == text) {
                        exists = true
                        break
                    }
                }
                if (exists) {
                    instance.activity?.let {
                        UiHelper.toast(
                            it,
                            instance.getString(R.string.song_name_exists).format(text)
                        )
                    }
                    return
                }
                val model: PlaylistViewModel = instance.playlistViewModel
                val playlist = arg1 as Playlist
                // The rename runs on the IO dispatcher in the view model's scope, so its lifetime
                // follows the view model rather than the fragment.
                model.viewModelScope.launch(
                    Dispatchers.IO,
                    block = RenamePlaylistTask(playlist, text, model, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
            }

            else -> {
                if (!isAdd) return
                val instance = arg0 as PlaylistDetailFragment
                var exists = false
                for (i in 0 until instance.songs.size) {
                    val songItem = instance.songs[i] as Song
                    if (songItem.name == text) {
                        exists = true
                        break
                    }
                }
                if (exists) {
                    instance.activity?.let {
                        UiHelper.toast(
                            it,
                            instance.getString(R.string.song_name_exists).format(text)
                        )
                    }
                    return
                }
                // Checks against the fragment's songs, then passes the Song from arg1 and the new
                // text to renamePlaylist.
                instance.playlistViewModel.renamePlaylist(arg1 as Song, text)
            }
        }
    }

    /**
     * For the naming ids, p1 is the flag and p2 the text, the reverse of onNameConfirmed's
     * parameter order. An argument of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                onNameConfirmed(p2 as String, p1 as Boolean)
                return Unit
            }

            1 -> {
                // p1 is the tapped position. arg1 is a shared reference whose element is read at
                // tap time, so the handler uses whatever list it holds then, not the list it held
                // at construction.
                val index = (p1 as Number).toInt()
                val fragment = arg0 as HomeFragment
                val activity = fragment.activity
                // Without an attached activity nothing happens, including the logging below.
                if (activity != null) {
                    val itemsRef = arg1 as Ref.ObjectRef<*>
                    if (((itemsRef.element as List<*>)[index] as ListWidgetItem).itemVip) {
                        val ads = fragment.adsManager()
                        // A VIP item opens DetailWidgetActivity, with the item as JSON under
                        // ACTION_CLICK_WIDGET, only for premium users. Everyone else gets a
                        // VipRequiredEvent sent to the main view model.
                        if (ads != null && ads.isPremium()) {
                            val converter = JsonConverter()
                            val intent = Intent(activity, DetailWidgetActivity::class.java)
                            intent.putExtra(
                                "ACTION_CLICK_WIDGET",
                                converter.toJson((itemsRef.element as List<*>)[index])
                            )
                            com.bumptech.glide.e_2.A(activity, intent)
                        } else {
                            (fragment.mainViewModelLazy.value as MainViewModel).onEvent(VipRequiredEvent)
                        }
                    } else {
                        // A free item goes through the inter_home interstitial, and
                        // WidgetClickAction takes over afterwards. If the ads manager is null, the
                        // tap has no visible effect.
                        val ads = fragment.adsManager()
                        if (ads != null) {
                            CemAdManager.showInterstitial(
                                ads, activity, "inter_home",
                                WidgetClickAction(activity, itemsRef, index, 0)
                            )
                        }
                    }
                    // Runs for VIP and free items alike, with the position stored under the key
                    // button.
                    val map = HashMap<String, String>()
                    map["button"] = index.toString()
                    com.google.android.gms.internal.play_billing.l0_2.j(activity, "positionWidget", map)
                }
                return Unit
            }

            2 -> {
                val edit = p1 as EqualizerEdit
                val name = p2 as String
                // Only DeleteEqualizerEdit and ConfirmEqualizerEdit do anything; any other edit
                // type just returns Unit. Both dialogs receive the fragment's theme id, and the
                // delete dialog also gets the name from p2 under DELETE_OBJECT.
                if (edit is DeleteEqualizerEdit) {
                    val fragment = arg0 as EqualizerFragment
                    val themeId = fragment.themeId
                    val dialog = DeleteDialog()
                    dialog.arguments = com.bumptech.glide.c_2.d(
                        Pair("DELETE_OBJECT", name),
                        Pair("THEME_ID", themeId)
                    )
                    if (!dialog.isShowing) {
                        dialog.show(fragment.childFragmentManager, "DIALOG")
                    }
                    // The confirm callback is attached after show() and wraps the Equalizer from
                    // arg1 together with the fragment.
                    dialog.onConfirm = EqualizerAction(arg1 as Equalizer, 5, fragment)
                } else if (edit is ConfirmEqualizerEdit) {
                    val fragment = arg0 as EqualizerFragment
                    val themeId = fragment.themeId
                    val dialog = ConfirmDialog()
                    dialog.arguments = com.bumptech.glide.c_2.d(Pair("THEME_ID", themeId))
                    if (!dialog.isShowing) {
                        dialog.show(fragment.childFragmentManager, "DIALOG")
                    }
                    // This callback also keeps the name from p2 alongside the Equalizer in arg1
                    // and the fragment.
                    dialog.onConfirm = EqualizerEditAction(fragment, name, arg1 as Equalizer, 1)
                }
                return Unit
            }

            3 -> {
                onNameConfirmed(p2 as String, p1 as Boolean)
                return Unit
            }

            4 -> {
                onNameConfirmed(p2 as String, p1 as Boolean)
                return Unit
            }

            5 -> {
                onNameConfirmed(p2 as String, p1 as Boolean)
                return Unit
            }

            else -> {
                // Compares both arguments with arg0 and arg1 using equals and returns true only if
                // both match. A null argument never matches, since arg0 and arg1 are non-null.
                val first = p1 as Entry?
                val second = p2 as Entry?
                return first == (arg0 as BasicEntry) && second == (arg1 as BasicEntry)
            }
        }
    }
}
