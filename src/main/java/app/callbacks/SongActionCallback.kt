/*
 * Provides one callback type for many screens, dispatched on caseId; each case casts target to the
 * fragment or activity it expects. The two untyped invoke arguments also change meaning with
 * caseId: a save result and a name, a checked item and a position, a preset and a position, a
 * playlist, a contact, or a song. Song-selection cases (6, 7, 9, 10 and any id outside 0–10) pass
 * a SongToAdd to handleSongToAdd. That method either toggles the song in the screen's
 * selectedSongs or starts playback or audio extraction. Pairing a caseId with the wrong target or
 * argument types fails with ClassCastException at the first cast.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Contact
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.entity.ItemChecked
import com.elmeza.volume.booter.equalizer.data.model.entity.Language
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.entity.SongToAdd
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.ui.activity.RingdroidEditActivity
import com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel
import app.equalizer.ui2.EqualizerFragment3
import app.equalizer.ui2.SongListFragment
import app.equalizer.ui2.SongPickerFragment
import app.equalizer.ui2.VideoPickerFragment
import app.equalizer.ui2.FavoritesFragment
import app.equalizer.ui.EqualizerFragment
import app.equalizer.ui.EqualizerPresetFragment
import app.equalizer.ui.PlaylistAddFragment
import app.equalizer.ui2.ContactRingtoneFragment
import app.equalizer.ui2.SeeAllFragment
import app.equalizer.ui2.PlaylistHostFragment
import app.settings.LanguageRepository
import app.ui.applyLanguage
import app.ui.showToast
import com.google.gson.Gson
import dialogs.DialogUtils
import state.PremiumDialogState
import ads.AdsInitializer as PurchaseManager
import ads.getInstance
import ads.isPremium

/**
 * target and caseId must agree: the caseId alone decides which class target is cast to.
 */
public class SongActionCallback(
    public val target: Any,
    public val caseId: Int,
) : (Any?, Any?) -> Unit {
    /**
     * This method repeats the caseId dispatch. Any id other than 6, 7, 9 or 10, including ids that
     * invoke handles itself, falls to the PlaylistHostFragment branch.
     */
    public fun handleSongToAdd(add: SongToAdd) {
        when (caseId) {
            // Case 6 always toggles the selection; unlike the other cases, it has no IS_ADD check.
            6 -> {
                if(add.isSelected)
                    (target as EqualizerFragment3).selectedSongs.add(add.song)
                else
                    (target as EqualizerFragment3).selectedSongs.remove(add.song)
            }
            10 -> {
                val songSelected = add.song
                    // Missing arguments or a missing IS_ADD flag count as false. So IS_ADD true
                    // toggles the song in selectedSongs, and anything else extracts the file's
                    // audio into outputDir as "<name>.mp3".
                    if ((target as VideoPickerFragment).arguments?.getBoolean("IS_ADD") == true && add.isSelected) {
                        (target as VideoPickerFragment).selectedSongs.add(songSelected)
                    } else if ((target as VideoPickerFragment).arguments?.getBoolean("IS_ADD") == true
                        && !add.isSelected
                    ) {
                        (target as VideoPickerFragment).selectedSongs.remove(songSelected)
                    } else if ((target as VideoPickerFragment).arguments?.getBoolean("IS_ADD") != true
                    ) {
                        (target as VideoPickerFragment).videoViewModel().extractAudio(
                            songSelected.path,
                            ((target as VideoPickerFragment).outputDir?.absolutePath + "/" + songSelected.name + ".mp3"),
                            true,
                            false
                        )
                }
            }
            7 -> {
                // Case 7 has two modes. In add mode it toggles the song in selectedSongs.
                // Otherwise it switches the source to LOCAL and packs the song as JSON into an
                // ACTION_PLAY_MUSIC intent for MainActivity, with FLAG_ACTIVITY_CLEAR_TOP. The
                // intent is handed on and the hosting activity is finished.
                val isAdd = (target as SongListFragment).arguments?.getBoolean("IS_ADD") == true
                if (!isAdd){
                    val viewModel = (target as SongListFragment).sourcePlayingViewModel.value as SourcePlayingViewModel
                    viewModel.setSource("LOCAL")
                    val gson = Gson()
                    val activity = (target as SongListFragment).getActivity()
                    // If the fragment is detached, the source has still been set to LOCAL, but no
                    // intent is sent.
                    if (activity != null) {
                        val intent = Intent(activity, MainActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        // The receiver must parse this JSON back into a song, so the song's fields
                        // must stay Gson-serialisable.
                        intent.putExtra("ACTION_PLAY_MUSIC", gson.toJson(add.song))
                        com.bumptech.glide.e_2.A(activity, intent)
                        activity.finish()
                    }
                } else {
                    val s = add.song

                    if (add.isSelected) {
                        (target as SongListFragment).selectedSongs.add(s)
                    } else {
                        (target as SongListFragment).selectedSongs.remove(s)
                    }
                }
            }
            9 -> {
                // Case 9 does the same for SongPickerFragment: play when IS_ADD is absent or
                // false, toggle the selection otherwise.
                val isAdd = (target as SongPickerFragment).arguments?.getBoolean("IS_ADD") == true
                if (!isAdd) {
                    val viewModel = (target as SongPickerFragment).sourcePlayingViewModel.value as SourcePlayingViewModel
                    viewModel.setSource("LOCAL")
                    val gson = Gson()
                    val activity = (target as SongPickerFragment).getActivity()
                    if (activity != null) {
                        val intent = Intent(activity, MainActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("ACTION_PLAY_MUSIC", gson.toJson(add.song))
                        com.bumptech.glide.e_2.A(activity, intent)
                        activity.finish()
                    }
                } else {
                    val s = add.song
                    if (add.isSelected) {
                        (target as SongPickerFragment).selectedSongs.add(s)
                    } else {
                        (target as SongPickerFragment).selectedSongs.remove(s)
                    }
                }
            }
            else -> {
                // Default case for PlaylistHostFragment; same two modes as cases 7 and 9.
                val isAdd = (target as PlaylistHostFragment).arguments?.getBoolean("IS_ADD") == true
                if (!isAdd) {
                    (target as PlaylistHostFragment).sourcePlayingViewModel.value.setSource("LOCAL")
                    val gson = Gson()
                    val activity = (target as PlaylistHostFragment).getActivity()
                    if (activity != null) {
                        // Unlike cases 7 and 9, this intent gets no FLAG_ACTIVITY_CLEAR_TOP.
                        val intent = Intent(activity, MainActivity::class.java)
                        intent.putExtra("ACTION_PLAY_MUSIC", gson.toJson(add.song))
                        com.bumptech.glide.e_2.A(activity, intent)
                        activity.finish()
                    }
                } else {
                    val s = add.song
                    if (add.isSelected) {
                        (target as PlaylistHostFragment).selectedSongs.add(s)
                    } else {
                        (target as PlaylistHostFragment).selectedSongs.remove(s)
                    }
                }
            }
        }
    }

    /**
     * first and second are cast per case. A case that needs only one value ignores second.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (caseId) {
            0 -> {
                // Case 0: on a true result, the given name becomes the output name and is saved
                // with the "m4a" extension; on false, nothing happens.
                val success = first as Boolean
                val str = second as String
                if (success) {
                    (target as RingdroidEditActivity).outputName = str
                    (target as RingdroidEditActivity).editorViewModel().save(str, "m4a")
                }
            }
            1 -> {
                val item = first as ItemChecked
                // Casting through Number accepts any boxed numeric type for the position.
                val position = (second as Number).toInt()
                val viewModel = (target as EqualizerFragment).equalizerViewModel.value as EqualizerViewModel
                // The vibrate list stores the picked level; the language list leaves it alone.
                if ((target as EqualizerFragment).arguments?.getString("TITLE") != "LANGUAGE") viewModel.applyEqualizerPreset(position)

                // The language branch needs both the TITLE argument "LANGUAGE" and a non-null
                // languageListener. The listener is only checked here, never called.
                if ((target as EqualizerFragment).arguments?.getString("TITLE") == "LANGUAGE" && (target as EqualizerFragment)
                        .languageListener != null
                ) {
                    // The chosen language is stored in LanguageRepository before it is applied to
                    // the activity context, so applyLanguage reads the new value.
                    val language = Language(item.title, (item.code))
                    LanguageRepository.language = language
                    val activity = (target as EqualizerFragment).getActivity()
                    if (activity != null) {
                        (activity as Context).applyLanguage()
                        val re = Intent(activity, MainActivity::class.java)
                        // Passing 0, 0 turns off the transition animation when the activity is
                        // relaunched into MainActivity.
                        activity.overridePendingTransition(0, 0)
                        com.bumptech.glide.e_2.A(activity, re)
                    }
                }
            }
            2 -> {
                val eq = first as Equalizer
                // Case 2 decides by premium state. Premium users may select any preset, and
                // non-premium users may select non-VIP presets. A VIP preset picked by a
                // non-premium user only sets the premium-required flag and sends
                // PremiumDialogState. Nothing happens if the fragment is detached.
                val pos = (second as Number).toInt()
                val activity = (target as EqualizerPresetFragment).getActivity()
                if (activity != null) {
                    if (PurchaseManager.getInstance(activity as Context).isPremium()) {
                        (target as EqualizerPresetFragment)
                            .selectPreset(eq, pos)
                    } else if (eq.isVip) {
                        (target as EqualizerPresetFragment)
                            .presetViewModel().setPremiumRequired(true)
                        (target as EqualizerPresetFragment)
                            .presetViewModel().sendEvent(
                                PremiumDialogState
                            )
                    } else {
                        (target as EqualizerPresetFragment)
                            .selectPreset(eq, pos)
                    }
                }
            }
            3 -> {
                val playlist = first as Playlist
                // An empty sourceType counts as local. Any other non-LOCAL value blocks adding and
                // shows the cannot_add_song toast.
                if ((target as PlaylistAddFragment).sourceType != "LOCAL" && (target as PlaylistAddFragment)
                        .sourceType.length > 0
                ) {
                    val activity = (target as PlaylistAddFragment).getActivity()
                    if (activity != null) {
                        val message = (target as PlaylistAddFragment)
                            .getString(R.string.cannot_add_song)
                        (activity as Context).showToast(message)
                    }
                } else if ((target as PlaylistAddFragment).song != null) {
                    (target as PlaylistAddFragment).song?.playlistId = (playlist.id)
                    (target as PlaylistAddFragment).song?.listPlaylist?.add(playlist.id)
                    (target as PlaylistAddFragment).song?.eqName = (target as PlaylistAddFragment).equalizer?.name ?: ""
                    // Reading into a local val lets it be smart-cast to non-null for saveSong.
                    val song = (target as PlaylistAddFragment).song
                    if (song != null) {
                        (target as PlaylistAddFragment).songViewModel().saveSong(song)
                    }
                } else {
                    // Batch path. A null list shows no_song_add_playlist. More than 10 songs shows
                    // song_add_playlist and saves none: 11 songs save nothing, while 10 save all
                    // ten. An empty list saves nothing and shows no toast.
                    val s = (target as PlaylistAddFragment).songs
                    if (s != null) {
                        if (s.size > 10) {
                            val activity = (target as PlaylistAddFragment).getActivity()
                            if (activity != null) {
                                val message = (target as PlaylistAddFragment)
                                    .getString(R.string.song_add_playlist)
                                (activity as Context).showToast(message)
                            }
                        } else {
                            for (song in s) {
                                song.playlistId = (playlist.id)
                                song.listPlaylist.add(playlist.id)
                                // Each song is saved right after its fields are set, so an
                                // exception partway leaves earlier songs saved.
                                song.eqName = (target as PlaylistAddFragment).equalizer?.name ?: ""
                                (target as PlaylistAddFragment).songViewModel().saveSong(song)
                            }
                        }
                    } else {
                        val activity = (target as PlaylistAddFragment).getActivity()
                        if (activity != null) {
                            val message = (target as PlaylistAddFragment)
                                .getString(R.string.no_song_add_playlist)
                            (activity as Context).showToast(message)
                        }
                    }
                }
            }
            4 -> {
                // Case 4 writes the fragment's ringtoneUri into the contact's custom_ringtone
                // column, addressed by the contact id appended to the Contacts URI. Nothing
                // happens without a context or a ringtone URI.
                val contact = first as Contact
                val ctx = (target as ContactRingtoneFragment).context
                if (ctx != null && (target as ContactRingtoneFragment).ringtoneUri != null) {
                    val contactUri = android.net.Uri.withAppendedPath(
                        android.provider.ContactsContract.Contacts.CONTENT_URI,
                        contact.id
                    )
                    val values = android.content.ContentValues()
                    values.put("custom_ringtone", (target as ContactRingtoneFragment).ringtoneUri.toString())
                    // ContentResolver.update on contacts needs the WRITE_CONTACTS permission, or
                    // it throws SecurityException.
                    ctx.contentResolver.update(contactUri, values, null, null)
                    // The success string takes the contact's name through String.format, so it
                    // must contain exactly one matching placeholder.
                    ctx.showToast(
                        String.format(
                            (target as ContactRingtoneFragment).getString(
                                R.string.success_contact_ringtone
                            ),
                            contact.name
                        )
                    )
                }
            }
            5 -> {
                // Case 5 ignores both arguments. requireActivity throws IllegalStateException if
                // the fragment is not attached.
                DialogUtils.openAddScreen(
                    (target as SeeAllFragment).requireActivity(),
                    "THEME",
                    null,
                    false,
                    12
                )
            }
            6,7,9,10 -> {
                // second is unused here. Each id is forwarded unchanged, and handleSongToAdd
                // dispatches on caseId again.
                val add = first as SongToAdd
                when (caseId) {
                    10 -> {
                        handleSongToAdd(add)
                    }
                    9 -> {
                        handleSongToAdd(add)
                    }
                    7 -> {
                        handleSongToAdd(add)
                    }
                    6 -> {
                        handleSongToAdd(add)
                    }
                }
            }
            8 -> {
                // Case 8 plays the song only once the fragment's view is ready; taps that arrive
                // earlier are dropped.
                val song = first as Song
                if ((target as FavoritesFragment).isViewReady) {
                    (target as FavoritesFragment).playerViewModel().playSong(song)
                }
            }
            else -> {
                // Ids outside 0–10 land here and reach handleSongToAdd's default branch, so target
                // must be a PlaylistHostFragment.
                val add = first as SongToAdd
                handleSongToAdd(add)
            }
        }
    }
}
