/*
 * Extension functions on MainViewModel do the suspend work its setters launch. Fragment switching
 * and library scans go to helper classes, and effect flags go to DataStore or AppPreferences. Song
 * edits go through the playlist and song DAOs, after which the full song list is read back from
 * the repository and posted to songsLiveData.
 */
package com.elmeza.volume.booter.equalizer.vm

import android.net.Uri
import android.provider.OpenableColumns
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.equalizer.MediaLibraryScanner
import app.equalizer.ShowFragmentDelayed
import app.equalizer.SongRemover
import app.ui.getSettings
import app.ui.toSongEntity
import app.widget2.LocalDataRepository
import coroutine.EqualizerToggleLogger
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity
import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.random.Random

/** The work behind MainViewModel's setters; each runs in the coroutine its setter launches. */

suspend fun MainViewModel.showFragment(fragment: Fragment) = ShowFragmentDelayed(this, fragment).run()

/** Scans the device's audio and video into the library tables and posts the stored lists. */
suspend fun MainViewModel.loadMainData() = MediaLibraryScanner(this)()

/**
 * Runs the same scan as loadMainData.
 */
suspend fun MainViewModel.reloadLibrary() = MediaLibraryScanner(this)()

/** Stores the songs in the song table; a song already stored keeps its row. */
suspend fun CoroutineScope.addSongs(songs: ArrayList<Song>, viewModel: MainViewModel) =
    SongRemover(songs.map {
        // The parent directory of the path fills the folder column; a path without a separator
        // gives null there.
        SongEntity(it.id, it.name, it.path, it.mimeType, it.album, it.artist, it.timestamp, it.duration,
            it.albumId, it.artistId, File(it.path).parent, it.playlistId, it.listPlaylist, it.eqName, it.isImportDevice)
    }, viewModel)(this)

/**
 * Stored in the settings DataStore under the key's name.
 */
suspend fun MainViewModel.saveEqualizerEnabled(enabled: Boolean) = saveFlag(LocalDataRepository.IS_EQ_ON_KEY.name, enabled)

/**
 * The effects switch's bass, virtualizer and loudness flags are one stored switch, AppPreferences'
 * power (isPowerOn, as the Effects tab's PowerThemeCollector writes and reads it); the engine's
 * bass boost and virtualizer follow it.
 */
suspend fun MainViewModel.saveBassEnabled(enabled: Boolean) = saveEffectsSwitch(enabled)

suspend fun MainViewModel.saveVirtualizerEnabled(enabled: Boolean) = saveEffectsSwitch(enabled)

suspend fun MainViewModel.saveLoudnessEnabled(enabled: Boolean) = saveEffectsSwitch(enabled)

/**
 * Order: the stored switch first, then the state the UI observes, then the engine.
 */
private fun MainViewModel.saveEffectsSwitch(enabled: Boolean) {
    preference.setPowerOn(enabled)
    soundEffectState.value = enabled
    EqualizerToggleLogger.applyEffectsSwitch()
}

private suspend fun MainViewModel.saveFlag(key: String, enabled: Boolean) {
    // edit applies the change atomically and suspends until it is written.
    getSettings(context).edit { it[booleanPreferencesKey(key)] = enabled }
}

/** Renames the song's row and posts the stored songs. */
suspend fun MainViewModel.saveSongName(song: Song, name: String) {
    repository.database.playlistDao().updateSongName(song.id, name, song.playlistId)
    // postValue works from any thread, so these jobs need not run on the main thread.
    songsLiveData.postValue(repository.getSongs())
}

/** Deletes the song's row and posts the stored songs. */
suspend fun MainViewModel.removeSong(song: Song) {
    repository.database.playlistDao().deleteSong(song.id, song.playlistId)
    songsLiveData.postValue(repository.getSongs())
}

/**
 * Copies the content under its display name into the app's files, stores it as an imported song
 * and posts the stored songs; content that can't be read adds nothing.
 */
suspend fun MainViewModel.copySong(uri: Uri) {
    val resolver = context.contentResolver
    // Uses the display name first and the URI's last path segment next; with neither, nothing is
    // copied.
    val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
    } ?: uri.lastPathSegment ?: return
    // Keeps only the last path part, so a name such as a/b.mp3 is saved as b.mp3 inside the
    // folder; an empty name, ".", or ".." stops the copy.
    val fileName = File(name).name.takeUnless { it.isEmpty() || it == "." || it == ".." } ?: return
    // A file already there under that name is overwritten.
    val file = File(context.getExternalFilesDir(null), fileName)
    val input = resolver.openInputStream(uri) ?: return
    input.use { source -> file.outputStream().use { source.copyTo(it) } }
    // The id is random; if no entity can be made, the copied file stays but nothing is stored.
    val song = context.toSongEntity(Random.nextLong(), file) ?: return
    song.isImportDevice = true
    repository.database.songDao().insertSong(song)
    songsLiveData.postValue(repository.getSongs())
}
