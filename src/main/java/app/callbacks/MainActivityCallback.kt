/*
 * One function object serves several MainActivity events, and the handler int decides what the
 * argument is. Handler 0 takes a Boolean and finishes the activity when it is true; 1 to 5 take a
 * clicked View; any other value takes a pair of the current song and a play flag. The pair branch
 * refreshes the title, seek bar and saved song, then acts once on a start intent, shared state
 * guarded by intentPending. That intent is either a song passed as JSON or a media URI looked up
 * in MediaStore. Clicks drive mediaService when a song is loaded, and otherwise send media key
 * events to whatever other app is playing.
 */
package app.callbacks

import android.net.Uri
import android.provider.MediaStore
import android.view.View
import ads.InterstitialAdHelper
import app.json.JsonHelper
import app.listeners.SeekBarListener
import app.lists.ListUtils2
import q9.LifecycleScopeRef
import app.utils.showToast
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/**
 * It extends Lambda with arity 1 and implements Function1, so it can be passed wherever a
 * one-argument Kotlin function is expected; invoke returns Unit whatever the handler.
 */
class MainActivityCallback(
    private val activity: MainActivity,
    private val handler: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(args: Any?): Any? {
        when (handler) {
            // Here args must be a non-null Boolean, and false does nothing.
            0 -> if (args as Boolean) {
                activity.finish()
            }
            // Handlers 1 to 5 all go to handleClick, which switches on handler again.
            1 -> handleClick(args as View)
            2 -> handleClick(args as View)
            3 -> handleClick(args as View)
            4 -> handleClick(args as View)
            5 -> handleClick(args as View)
            else -> {
                // The Pair's first element is a Song or null, and its second is the play state;
                // the second is read only when a song is present.
                val value = args as Pair<*, *>
                val song = value.first as Song?
                if (song != null) {
                    activity.currentSong = song

                    activity.binding.songTitle.text = song.name
                    activity.binding.seekBar.visibility = View.VISIBLE
                    activity.volumeViewModel.saveSong(song)
                    activity.updatePlayState(value.second as Boolean)
                    // A new sync job is launched in the activity's lifecycle scope on every
                    // non-null song emission.
                    LifecycleScopeRef.scopeOf(activity).launch { MainSeekBarSyncJob(activity).run() }

                    activity.binding.seekBar.setOnSeekBarChangeListener(SeekBarListener(activity, 1))
                }

                // A null song resets the title to the tap-to-play text and hides the seek bar.
                if (value.first == null) {
                    activity.currentSong = null

                    activity.binding.songTitle.text = activity.getString(R.string.tap_to_play)
                    activity.binding.seekBar.visibility = View.GONE

                    // With no song, the play button follows whether any audio is active on the
                    // device, unless skipSync is set; with no audioManager the state is left
                    // unchanged.
                    if (!activity.skipSync) {
                        activity.audioManager?.let { activity.updatePlayState(it.isMusicActive) }
                    }
                }

                // Start intents are acted on only while intentPending is true. If both extras are
                // present, only ACTION_PLAY_MUSIC runs, because it clears the flag first.
                val data = activity.intent.getStringExtra("ACTION_PLAY_MUSIC")
                if (data != null && activity.intentPending) {
                    // The non-null cast throws if fromJson does not yield a Song.
                    val firstSong = JsonHelper().fromJson(Song::class.java, data) as Song

                    activity.binding.songTitle.text = firstSong.name


                    activity.binding.seekBar.visibility = View.VISIBLE
                    activity.mediaService.playSong(firstSong)
                    // The queue becomes just this one song.
                    activity.mediaService.setQueue(ListUtils2.of(firstSong))
                    activity.intentPending = false

                }

                val openUrl =
                    activity.intent.getStringExtra("ACTION_SUPPORT_OPEN_FILE")
                if (openUrl != null && activity.intentPending) {
                    val uri = Uri.parse(openUrl)
                    try {
                        // The query is limited to music rows that are not ringtones and have a
                        // positive duration. A URI matching none of these leaves the cursor
                        // without a first row, so nothing plays.
                        val cursor = activity.contentResolver.query(
                            uri, null,
                            "${MediaStore.Audio.Media.IS_MUSIC} = 1 AND ${MediaStore.Audio.Media.IS_RINGTONE} = 0 AND ${MediaStore.Audio.Media.DURATION}> '0' ", null, null
                        )
                        cursor?.apply {

                            // Only the first row is used.
                            if (moveToFirst()) {
                                val path =
                                    getString(getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                                // The DATA path must exist on disk, or nothing plays;
                                // intentPending is still cleared after the cursor block.
                                if (File(path).exists()) {
                                    // folderPath is the file's parent directory, and the playlist
                                    // list and eqName start empty.
                                    val song = SongEntity(
                                        id = getLong(getColumnIndexOrThrow(MediaStore.Audio.Media._ID)),
                                        name = getString(getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)),
                                        path = path,
                                        mimeType = getString(getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)),
                                        album = getString(getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)),
                                        artist = getString(getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)),
                                        timestamp = getLong(getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)),
                                        duration = getLong(getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)),
                                        artistId = getLong(getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)),
                                        albumId = getLong(getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)),
                                        folderPath = File(path).parent, listPlaylist = ArrayList(), eqName = "",
                                    )
                                    activity.mediaService.playSong(com.bumptech.glide.c_2.i(song))
                                    activity.mediaService.setQueue(ListUtils2.of(com.bumptech.glide.c_2.i(song)))
                                }
                            }
                        }
                        cursor?.close()
                        // Any exception in the try block skips this, so intentPending stays true
                        // and a later emission tries the URI again.
                        activity.intentPending = false
                    } catch (e: Exception) {
                        android.support.v4.media.d_2.w("support open file failed: ", e.message, "Error")
                    }
                }

            }
        }
        return Unit
    }

    /**
     * This switches on the constructor's handler, not on the view passed in.
     */
    private fun handleClick(view: View) {
        when (handler) {
            // Next: with a song loaded, this skips only once playerReady is true, and a tap before
            // that does nothing.
            2 -> {
                if (activity.currentSong != null) {
                    if (activity.playerReady) {
                        activity.mediaService.next()
                    }
                } else {
                    // With no local song, isMusicActive reports audio from any app, and a missing
                    // audioManager counts as not playing.
                    val isPlaying = activity.audioManager?.isMusicActive ?: false
                    if (isPlaying) {
                        // Nhạc đang phát từ ứng dụng khác: gửi phím next cho ứng dụng đó
                        activity.audioManager?.dispatchMediaKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_MEDIA_NEXT))
                        // The button is set to playing after the key is sent, without reading back
                        // the other app's state.
                        activity.updatePlayState(true) 
                    } else {
                        showToast(activity, activity.getString(R.string.no_song_to_play))
                    }
                }
            }
            // Previous mirrors handler 2, using KEYCODE_MEDIA_PREVIOUS and mediaService.previous.
            3 -> {
                if (activity.currentSong != null) {
                    if (activity.playerReady) {
                        activity.mediaService.previous()
                    }
                } else {
                    val isPlaying = activity.audioManager?.isMusicActive ?: false
                    if (isPlaying) {
                        // Nhạc đang phát từ ứng dụng khác: gửi phím previous cho ứng dụng đó
                        activity.audioManager?.dispatchMediaKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_MEDIA_PREVIOUS))
                        activity.updatePlayState(true) 
                    } else {
                        showToast(activity, activity.getString(R.string.no_song_to_play))
                    }
                }
            }
            4 -> {
                activity.showSourceSelector()
            }

            // Play/pause: with a song loaded, the toggle follows mediaService.isPlaying rather
            // than audioManager.
            1 -> {
                if (activity.currentSong != null) {
                    if (activity.playerReady) {
                        if (activity.mediaService.isPlaying()) {
                            activity.mediaService.pause()
                        } else {
                            activity.mediaService.play()
                        }
                    }
                } else {
                    // Nguồn phát là ứng dụng khác: gửi phím play/pause cho hệ thống
                    if (activity.sourceType.isNotEmpty() && activity.sourceType != "LOCAL") {
                        // This applies only to a non-empty source other than "LOCAL". For example,
                        // if music is active it sends PAUSE and sets the button to not playing;
                        // otherwise it sends PLAY and sets it to playing.
                        val isPlaying = activity.audioManager?.isMusicActive ?: false
                        if (isPlaying) {
                            activity.audioManager?.dispatchMediaKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_MEDIA_PAUSE))
                            activity.updatePlayState(false)
                        } else {
                            activity.audioManager?.dispatchMediaKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_MEDIA_PLAY))
                            activity.updatePlayState(true)
                        }
                    } else {
                        // An empty or LOCAL source with no song shows the no-song toast.
                        showToast(activity, activity.getString(R.string.no_song_to_play))
                    }
                }
            }

            else -> {
                // Reached only for handler 5. With a song loaded, this shows the "inter_home"
                // interstitial and passes MainActivityTapAction(activity, 1) along.
                if (activity.currentSong != null) {

                    InterstitialAdHelper.showInterstitialAd(
                        activity.viewModel, activity,"inter_home", MainActivityTapAction(activity, 1))

                } else {
                    // Without a song, an empty or LOCAL sourceType opens the selector; any other
                    // value is treated as a package name.
                    if (activity.sourceType == "LOCAL" || activity.sourceType.isEmpty()) {
                        activity.showSourceSelector()
                    } else {
                        val packageName = activity.sourceType
                        if (packageName.isNotEmpty()) {
                            com.bumptech.glide.e_2.u(activity, packageName)
                        }
                    }
                }
            }
        }
    }
}
