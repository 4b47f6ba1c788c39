/*
 * Context and View helpers shared by the UI: they expose the app's preferences DataStore, switch a
 * context to the saved language, build a SongEntity for a file from its MediaStore row or from the
 * file alone, and build a share intent for several songs. The rest are small conversions and view
 * actions, and apart from the DataStore delegate none of them keep state between calls.
 */
package app.ui

import android.content.ContentUris
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import app.equalizer.ui2.getSharedPrefs
import app.settings.LanguageRepository

import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

import java.io.File
import java.util.Locale

/**
 * The delegate creates one store named DATA_STORE per process, so every context that reads
 * settings gets the same instance.
 */
val Context.settings by preferencesDataStore("DATA_STORE")

/**
 * Both getSettings forms compile to a static getSettings(Context) on the JVM, so their distinct
 * JvmName values keep them from clashing; both return the same store.
 */
@JvmName("settingsOf")
fun getSettings(context: Context): DataStore<Preferences> = context.settings

/** The app's settings store, as ApplyEqualizerPreset reads it from a context. */
@JvmName("settingsStore")
fun Context.getSettings(): DataStore<Preferences> = settings

/**
 * An empty saved code leaves everything unchanged; otherwise the process-wide default Locale and
 * this context's resources are both switched to the saved language.
 */
fun Context.applyLocale() {

    val config = resources.configuration
    val lang = this.getSharedPrefs().getSavedLanguage().code
    if (lang.isNotEmpty()) {
        val locale = Locale(lang)
        Locale.setDefault(locale)
        config.locale = locale
        createConfigurationContext(config)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}

/**
 * Looks up the file's MediaStore row by path. If a row is found and its file exists, the entity is
 * filled from the row's columns, using the row's _ID rather than the id argument. If no row is
 * found, it is built from the file's name, path and extension. A row whose file is missing, or any
 * exception, gives null.
 */
fun Context.toSongEntity(id: Long, file: File): SongEntity? {
    var cursor: Cursor? = null
    try {
        val collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        val selection = "${MediaStore.Audio.Media.DATA} LIKE ?"
        val selectionArgs = arrayOf(file.absolutePath)
        cursor = contentResolver.query(collection, null, selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            val data =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
            // A row can outlive its file, so the stored path is checked on disk before an entity
            // is built from it.
            if (File(data).exists()) {
                val id =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                val title =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                val mime =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE))
                val album =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM))
                val artist =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                val date =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED))
                val duration =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                val artistId =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID))
                val albumId =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID))

                // The cursor is closed here; the missing-file and exception paths close it in
                // the finally block.
                cursor.close()
                return SongEntity(
                    id,
                    title,
                    data,
                    mime,
                    album,
                    artist,
                    date,
                    duration,
                    albumId, artistId, File(data).parent, -5555L,
                    ArrayList(),
                    ""
                )
            }
        } else {
            // Takes everything after the last dot, so "a.b.m4a" looks up "m4a"; an unknown
            // extension falls back to audio/mpeg.
            val mimeType =
                MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(file.name.substring(file.name.lastIndexOf(".") + 1))
            return SongEntity(
                id,
                file.name,
                file.absolutePath,
                mimeType ?: "audio/mpeg",
                "",
                "<unknown>",
                0,
                file.length(),
                -1,
                -1,
                file.parent,
                -5555L,
                ArrayList(),
                ""
            )
        }
    } catch (e: Exception) {
        // Errors such as a missing column from getColumnIndexOrThrow are logged and end in the
        // null return below.
        Log.e("Error", "convert failed: ${e.message}")
        e.printStackTrace()
    } finally {
        cursor?.close()
    }
    return null
}
/**
 * Scales by the display density and truncates: at density 2.0, 8 dp gives 16 px; at 1.5, 3 dp
 * gives 4.5, returned as 4.
 */
fun Context.dpToPx(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        resources.displayMetrics
    ).toInt()
}

/**
 * The view must be attached, since its window token identifies the window whose keyboard is
 * hidden.
 */
fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

@ColorInt
@Suppress("NOTHING_TO_INLINE")
inline fun Context.getColorCompat(@ColorRes id: Int) =
    resources.getColor(id, theme)

/**
 * Builds one ACTION_SEND_MULTIPLE intent for all songs, with read permission granted. FileProvider
 * URIs under the packageName.provider authority are tried first. If any song's path makes
 * getUriForFile throw IllegalArgumentException, the whole list is rebuilt from MediaStore URIs
 * keyed by song id. An empty list gives an intent with no streams.
 */
fun FragmentActivity.createShareIntent(songs: List<Song>): Intent {
    return try {
        val contentUriList: ArrayList<Uri> = ArrayList()
        for (song in songs) {
            val songFile = File(song.path)
            val songUri =
                FileProvider.getUriForFile(this, applicationContext.packageName + ".provider", songFile)
            contentUriList.add(songUri)
        }
        Intent()
            .setAction(Intent.ACTION_SEND_MULTIPLE)
            .putExtra(Intent.EXTRA_STREAM, contentUriList)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setType("audio/*")
    } catch (e: IllegalArgumentException) {
        val contentUriList: ArrayList<Uri> = ArrayList()
        for (song in songs) {
            val songUri = ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                song.id
            )
            contentUriList.add(songUri)
        }
        Intent()
            .setAction(Intent.ACTION_SEND_MULTIPLE)
            .putExtra(Intent.EXTRA_STREAM, contentUriList)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setType("audio/*")
    }
}

/** Starts the intent; with no activity to handle it, nothing is started. */
fun Context.startActivitySafely(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: android.content.ActivityNotFoundException) {
        Log.w("ContextUtils", "no activity for $intent")
    }
}

/**
 * A null receiver, such as a detached fragment's activity, shows nothing.
 */
fun Context?.showToast(message: String) {
    this?.let {
        Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Clicks within 500 ms of the previous one are dropped (DebouncedClickListener).
 */
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(action))
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
