/*
 * Turns media-session transport callbacks into calls on a VolumeBoosterService that is held as an
 * untyped reference and cast inside each handler. The transport handlers store a tag string in the
 * static VolumeBoosterService.lastMessage before they call the matching service method. Song and
 * song-array arguments are read from the extras Bundle through BundleCompat helpers on API 33 and
 * later, and through getParcelable reads filtered by type on older releases. Any exception during
 * those reads is logged and treated as no song or an empty list. Custom actions change the
 * service's originalList and playingList directly, or replace them through updateList.
 */
package android.support.v4.media.session

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.MediaLogHelper
import android.util.Log
import androidx.activity.BundleCompat
import audio.AudioFocusHelper as ServiceChecks
import collections.ListUtils
import collections.ParcelableUtils
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import java.util.ArrayList
import java.util.Collections
import logging.AppLogger
import logging.ErrorReporter
import app.player.ShuffleState

// Forwards media session transport controls to VolumeBoosterService; only kind 1 handles them.
class MediaSessionCallback(
    val service: Any,
    val kind: Int
) : MediaSessionCompat.Callback() {
    /**
     * Playback starts only when ServiceChecks.requestFocus returns true, with the service passed
     * as both arguments. When it returns false, lastMessage is left unchanged and play() is not
     * called.
     */
    override fun onPlay() {
        when (this.kind) {
            1 -> {
                val volumeService = this.service as VolumeBoosterService
                AppLogger.logger.tag("VolumeBoosterService")
                ErrorReporter.log()
                if (ServiceChecks.requestFocus(volumeService, volumeService)) {
                    AppLogger.logger.tag("VolumeBoosterService")
                    ErrorReporter.log()
                    // The tag is written before play() runs, so it is already set for the whole of
                    // that call.
                    VolumeBoosterService.lastMessage = "com.elmeza.volume.booter.equalizer.play"
                    volumeService.play()
                }
            }
        }
    }

    override fun onPause() {
        when (this.kind) {
            1 -> {
                val volumeService = this.service as VolumeBoosterService
                Log.d("VolumeBoosterService", "onPause")
                // lastMessage is set before pause() is invoked, the same order used by the other
                // transport handlers.
                VolumeBoosterService.lastMessage = "com.elmeza.volume.booter.equalizer.pause"
                volumeService.pause()
            }
        }
    }

    override fun onStop() {
        when (this.kind) {
            1 -> {
                val volumeService = this.service as VolumeBoosterService
                VolumeBoosterService.lastMessage = "com.elmeza.volume.booter.equalizer.stop"
                // Unlike the other handlers, the debug log here comes after stopMusic() returns.
                volumeService.stopMusic()
                Log.d("VolumeBoosterService", "onStop")
            }
        }
    }

    override fun onSkipToNext() {
        when (this.kind) {
            1 -> {
                val volumeService = this.service as VolumeBoosterService
                Log.d("VolumeBoosterService", "onSkipToNext")
                VolumeBoosterService.lastMessage = "com.elmeza.volume.booter.equalizer.skip"
                // Skipping forward needs no arguments from the session; all choice of the next
                // track is left to playNextSong().
                volumeService.playNextSong()
            }
        }
    }

    override fun onSkipToPrevious() {
        when (this.kind) {
            1 -> {
                val volumeService = this.service as VolumeBoosterService
                Log.d("VolumeBoosterService", "onSkipToPrevious")
                VolumeBoosterService.lastMessage = "com.elmeza.volume.booter.equalizer.`rewind`"
                // The tag string includes the backticks literally, because they sit inside a
                // string literal and not around an identifier.
                volumeService.playPreviousSong()
            }
        }
    }

    /**
     * mediaId is only logged, and the song to play comes from the extras under the current-song
     * key. Null extras, a missing key, a value that is not a Song, or a thrown exception all end
     * with nothing played and lastMessage unchanged.
     */
    override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
        when (this.kind) {
            1 -> {
                var volumeService = this.service as VolumeBoosterService
                Log.d("VolumeBoosterService", "onPlayFromMediaId")
                val mediaID = mediaId
                Log.d("VolumeBoosterService", "mediaID: $mediaID")
                if (extras != null) {
                    val extra = extras
                    val key = "com.elmeza.volume.booter.equalizercurrent_song"
                    val defaultValue: Song? = null
                    var value: Any?
                    var error: Exception?
                    try {
                        // On API 33 and later the value comes from
                        // BundleCompat.getCurrentSongParcelable, and the local key is used only by
                        // the older branch.
                        if (Build.VERSION.SDK_INT >= 33) {
                            value = BundleCompat.getCurrentSongParcelable(extra) as Parcelable?
                        } else {
                            val parcelable = extra.getParcelable<Parcelable>(key)
                            // On older releases any parcelable that is not a Song becomes null, so
                            // a wrong type is handled the same as a missing entry.
                            value = if (parcelable is Song) parcelable else defaultValue
                        }
                    } catch (e: Exception) {
                        error = e
                        // Logging the failure and falling back to null keeps a Bundle that cannot
                        // be read from escaping the callback as an exception.
                        MediaLogHelper.logError(
                            "getArgumentParcelable failed: ",
                            error.message,
                            "Error"
                        )
                        value = defaultValue
                    }
                    val song = value as Song?
                    if (song != null) {
                        volumeService = this.service as VolumeBoosterService
                        Log.d(
                            "VolumeBoosterService",
                            "EXTRA_CURRENT_SONG_PLAYING: $song"
                        )
                        // The play tag is recorded only once a Song was actually found, just
                        // before playSong receives it.
                        VolumeBoosterService.lastMessage = "com.elmeza.volume.booter.equalizer.play"
                        volumeService.playSong(song)
                    }
                }
            }
        }
    }

    /**
     * The action string is checked by three separate if statements, and == on a null action
     * matches none of them. An unknown action is therefore only logged.
     */
    override fun onCustomAction(action: String?, extras: Bundle?) {
        when (this.kind) {
            1 -> {
                val volumeService = this.service as VolumeBoosterService
                Log.d("VolumeBoosterService", "onCustomAction: $action")
                // A single song and an array of songs are both read from the same extras, and
                // either one, both or neither may be present. Each is merged separately into
                // originalList and passed to updateList, so one call can update the list twice.
                if (action == "com.elmeza.volume.booter.equalizer.action.add.song.to.playlist") {
                    var songsArgument: List<Song>
                    if (extras != null) {
                        val extra = extras
                        val key = "com.elmeza.volume.booter.equalizer.extra.song"
                        val defaultValue: Song? = null
                        var value: Any?
                        var error: Exception?
                        try {
                            if (Build.VERSION.SDK_INT >= 33) {
                                value = BundleCompat.getSongParcelable(extra) as Parcelable?
                            } else {
                                val parcelable = extra.getParcelable<Parcelable>(key)
                                value = if (parcelable is Song) parcelable else defaultValue
                            }
                        } catch (e: Exception) {
                            error = e
                            MediaLogHelper.logError(
                                "getArgumentParcelable failed: ",
                                error.message,
                                "Error"
                            )
                            value = defaultValue
                        }
                        val song = value as Song?
                        if (song != null) {
                            // The merge goes through a set, so a song equal to one already in
                            // originalList is not added a second time.
                            val existing: MutableSet<Song> = ListUtils.toMutableSet(volumeService.originalList)
                            existing.add(song)
                            volumeService.updateList(ListUtils.toList(existing))
                            Log.d("CheckLog", "update 2")
                        }
                    }
                    if (extras != null) {
                        val extra = extras
                        val key = "com.elmeza.volume.booter.equalizer.extra.songs"
                        var error: Exception?
                        try {
                            if (Build.VERSION.SDK_INT >= 33) {
                                // A null array, or a null result from ParcelableUtils.toList,
                                // becomes an empty list.
                                val rawArray = BundleCompat.getSongsParcelableArray(extra) as Array<Parcelable>?
                                songsArgument =
                                    if (rawArray != null) ParcelableUtils.toList(rawArray) ?: emptyList() else emptyList()
                            } else {
                                // Items that are not Song instances are skipped. For example, an
                                // array of [Song A, other parcelable, Song B] yields [A, B].
                                val acc = ArrayList<Song>()
                                val raw = extra.getParcelableArray(key)
                                if (raw != null) {
                                    for (item in raw) {
                                        if (item is Song) acc.add(item)
                                    }
                                }
                                songsArgument = acc
                            }
                        } catch (e: Exception) {
                            error = e
                            MediaLogHelper.logError(
                                "getArgumentParcelableArray failed: ",
                                error.message,
                                "Error"
                            )
                            // A failed read counts as an empty array and does not abort the
                            // action.
                            songsArgument = emptyList()
                        }
                        // The merge also runs when songsArgument is empty. Then updateList is
                        // called with the existing songs and nothing new added.
                        if (songsArgument != null) {
                            // This reads originalList again, after the single-song branch above
                            // may already have called updateList.
                            val existing: MutableSet<Song> = ListUtils.toMutableSet(volumeService.originalList)
                            existing.addAll(songsArgument)
                            volumeService.updateList(ListUtils.toList(existing))
                            Log.d("CheckLog", "update 3")
                        }
                    }
                }
                // Unlike the add action, this action passes the array straight to updateList with
                // no merge. A missing or unreadable array therefore hands it an empty list.
                if (action == "com.elmeza.volume.booter.equalizer.play.playlist" && extras != null) {
                    val extra = extras
                    val key = "com.elmeza.volume.booter.equalizer.extra.songs"
                    var songs: List<Song>
                    var error: Exception?
                    try {
                        if (Build.VERSION.SDK_INT >= 33) {
                            val rawArray = BundleCompat.getSongsParcelableArray(extra) as Array<Parcelable>?
                            songs = if (rawArray != null) ParcelableUtils.toList(rawArray) ?: emptyList() else emptyList()
                        } else {
                            val acc = ArrayList<Song>()
                            val raw = extra.getParcelableArray(key)
                            if (raw != null) {
                                for (item in raw) {
                                    if (item is Song) acc.add(item)
                                }
                            }
                            songs = acc
                        }
                    } catch (e: Exception) {
                        error = e
                        MediaLogHelper.logError(
                            "getArgumentParcelableArray failed: ",
                            error.message,
                            "Error"
                        )
                        songs = emptyList()
                    }
                    if (songs != null) {
                        volumeService.updateList(songs)
                        Log.d("CheckLog", "update 1")
                        // The first element of playingList, as it stands after updateList, is
                        // played, and an empty playingList means no playback starts.
                        if (volumeService.playingList.isNotEmpty()) {
                            volumeService.playSong(volumeService.playingList[0])
                        }
                    }
                }
                // Only the stored shuffle state is read here, never changed, and playingList is
                // rebuilt to match it without starting playback. For example, with originalList
                // [A, B, C], the OFF state gives [A, B, C] and any other state gives a random
                // order such as [C, A, B].
                if (action == "com.elmeza.volume.booter.equalizer.action.toggle.shuffle.mode") {
                    // Clearing first makes both branches replace the previous contents instead of
                    // appending to them.
                    volumeService.playingList.clear()
                    if (volumeService.preferenceHelper.getShuffleState() == ShuffleState.OFF) {
                        volumeService.playingList.addAll(volumeService.originalList)
                    } else {
                        val original: List<Song?> = volumeService.originalList
                        val shuffled: MutableList<Song?> = ListUtils.toMutableList(original)
                        // Shuffling a copy leaves volumeService.originalList in its original order, so
                        // turning shuffle off can restore it.
                        Collections.shuffle(shuffled)
                        // Null entries from the copy are dropped, so playingList holds only
                        // non-null songs.
                        volumeService.playingList.addAll(shuffled.filterNotNull())
                        Log.d("CheckLog", "shuffled 1")
                    }
                }
            }
        }
    }
}
