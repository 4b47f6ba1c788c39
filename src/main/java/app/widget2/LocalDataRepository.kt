package app.widget2

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import dao.WidgetItemDao
import app.settings.AppPreferences
import app.ui.getSettings
import com.elmeza.volume.booter.equalizer.data.database.AppDatabase
import com.elmeza.volume.booter.equalizer.data.model.entity.DataTypeConverter
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.entity.History
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.entity.Video
import com.elmeza.volume.booter.equalizer.data.model.entity.VideoEntity
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem
import com.elmeza.volume.booter.equalizer.data.model.reponse.MusicPlayingSpeed
import coroutine.EqualizerToggleLogger
import e3.AdLogger
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import t.ModeUtils
import widget.IntListType

class LocalDataRepository(
    val context: Context,
    val database: AppDatabase,
    private val preferenceHelper: AppPreferences
) {
    /** The app's stored settings, for the Java tasks that read them (StartSleepTimer). */
    @JvmField val preferences: AppPreferences = preferenceHelper


    /**
     * Writes through playlistDao even though the parameter is a video id; the timestamp is passed
     * on unchanged.
     */
    fun updateVideoName(videoId: Long, newName: String, timestamp: Long) {
        database.playlistDao().updateSongName(videoId, newName, timestamp)
    }

    /** Stores the song's new name (RenameSongTask); the row is the song's in that playlist. */
    fun renameSong(songId: Long, newName: String, playlistId: Long) = updateVideoName(songId, newName, playlistId)

    /** Stores the playlist's new name (RenamePlaylist). */
    fun renamePlaylist(playlistId: Long, newName: String) {
        database.playlistDao().updatePlaylistName(playlistId, newName)
    }

    fun renameVideo(videoId: Long, newName: String) {
        database.videoDao().updateVideoName(videoId, newName)
    }

    val sortedVideos: ArrayList<Video?>
        get() {
            val sortType =
                preferenceHelper.preferences.getString("VIDEO_SORT_BY_TYPE", "RECENTLY")
            // The !! throws only if getString returns null, which the non-null default prevents
            // unless a null was stored under this key.
            val sortEnum = AdLogger.parseSortType(sortType!!)
            val sortMode = ModeUtils.toSortMode(sortEnum)
            val videoDao = database.videoDao()
            // 1: oldest first, 2: newest first, otherwise ordered by id
            val videoEntities: List<VideoEntity> = when (sortMode) {
                1 -> videoDao.getVideosSortedByTimestampAsc()
                2 -> videoDao.getVideosSortedByTimestampDesc()
                else -> videoDao.listVideos
            }
            // A fresh list is built on every read of this property, so changes to it never reach
            // the database.
            val videoList = ArrayList<Video?>()
            for (videoEntity in videoEntities) {
                videoList.add(
                    Video(
                        videoEntity.id,
                        videoEntity.name,
                        videoEntity.path,
                        videoEntity.size,
                        videoEntity.timestamp,
                        videoEntity.duration,
                        videoEntity.format,
                        videoEntity.resolution,
                        videoEntity.isLike
                    )
                )
            }
            return videoList
        }

    fun saveDefaultEqualizers() {
        val presets = EqualizerToggleLogger.getPresets()
        val equalizers = ArrayList<Equalizer>(presets.size)

        for (preset in presets) {
            val name = preset.displayName
            val levels = preset.bands
            equalizers.add(
                Equalizer(
                    id = 0,
                    name = name,
                    eq1 = levels.band1,
                    eq2 = levels.band2,
                    eq3 = levels.band3,
                    eq4 = levels.band4,
                    eq5 = levels.band5,
                    bass = levels.band6,
                    virtualizer = levels.band7
                )
            )
        }
        // The defaults come first and the existing equalizers follow, so both go to
        // insertEqualizers in one list; an empty equalizer table still inserts every preset.
        val currentEqualizers: MutableList<Equalizer?> = ArrayList<Equalizer?>(equalizers)
        currentEqualizers.addAll(this.allEqualizers)
        val widgetDao: WidgetItemDao = database.widgetDao()
        widgetDao.insertEqualizers(currentEqualizers, IntListType.TYPE_LIST_EQ)
    }

    /**
     * After a preset is renamed or deleted: the list widgets get the presets and the stored rows
     * again.
     */
    fun updateEqualizers() = saveDefaultEqualizers()

    /**
     * Each read queries the database again; nothing is cached.
     */
    val allEqualizers: ArrayList<Equalizer?>
        get() = database.equalizerDao().listEqualizers
    val allWidgets: ArrayList<WidgetItem?>
        get() = database.widgetDao().allWidgets

    fun getWidgetByIdWidget(idWidget: Int): WidgetItem? {
        return database.widgetDao().getWidgetByIdWidget(idWidget)
    }


    fun updateWidgetLayout(idWidget: Int, typeShowLayout: Int) {
        database.widgetDao().updateLayout(idWidget, typeShowLayout)
    }

    /**
     * Returns the row id assigned by the database, not idWidget.
     */
    fun insertWidget(widgetItem: WidgetItem): Long {
        return database.widgetDao().insertReturnId(widgetItem)
    }

    fun existsWidget(idWidget: Int): Boolean {
        return database.widgetDao().exitsWidget(idWidget)
    }

    /** Stores a chosen widget style and returns its row id (the detail screen's pin). */
    fun addWidget(widgetItem: WidgetItem): Long = insertWidget(widgetItem)

    /** The stored widget styles of one size, in table order. */
    fun getWidgetBySize(size: widget.IntList): List<WidgetItem> =
        allWidgets.filterNotNull().filter { it.sizeWidget == size }

    /** The library's songs (the rows outside any playlist), newest first. */
    fun getSongs(): ArrayList<Song> {
        val converter = DataTypeConverter()
        val songs = ArrayList<Song>()
        database.query("select * from `song` where playlistId = ? order by timestamp desc", arrayOf(-5555L)).use { c ->
            fun text(column: String) = c.getString(c.getColumnIndexOrThrow(column)) ?: ""
            fun number(column: String) = c.getLong(c.getColumnIndexOrThrow(column))
            while (c.moveToNext()) {
                songs.add(Song(number("id"), text("name"), text("path"), text("mimeType"), text("album"), text("artist"),
                    number("timestamp"), number("duration"), null, number("albumId"), number("artistId"), number("playlistId"),
                    converter.fromJsonToPlaylist(text("listPlaylist"))?.toMutableList() ?: mutableListOf(), false,
                    false, text("eqName"), number("isImportDevice") != 0L))
            }
        }
        return songs
    }

    /** Stores a search-history row (a picked song or playlist); the row id, -1 when it failed. */
    fun insertHistory(history: History): Long = database.historyDao().insertHistory(history)

    /** The search history of one category ("song" or "playlist"), read once per collection. */
    fun getHistoryByCategory(category: String): Flow<List<History>> =
        flow { emit(database.historyDao().getHistoryByCategory(category)) }

    /** Removes a search-history row; how many rows went. */
    fun deleteHistory(history: History): Int = database.historyDao().deleteHistory(history)

    /**
     * Stores the song's row under the playlist its playlistId names and counts that playlist's songs
     * again; returns the new count, or -1 (not added) when no such playlist is stored.
     */
    fun addSongToPlaylist(song: Song): Int {
        val playlistDao = database.playlistDao()
        val playlist = playlistDao.getPlaylist(song.playlistId) ?: return -1
        database.songDao().insertSong(com.bumptech.glide.c_2.g(song))
        playlist.amountSong = playlistDao.countSongsInPlaylist(song.playlistId)
        playlistDao.updatePlaylist(playlist)
        return playlist.amountSong
    }

    /** The stored videos in the sort order the settings give. */
    fun getVideos(): ArrayList<Video?> = sortedVideos

    /** Stores the chosen playing speed (SlowSpeed, NormalSpeed, FastSpeed or DoubleSpeed) by name. */
    suspend fun updatePlayingSpeed(speed: MusicPlayingSpeed) {
        getSettings(context).edit { it[PLAYING_SPEED_KEY] = speed.javaClass.simpleName }
    }

    /** Stores the editing switch that isEditingOnFlow emits. */
    suspend fun defaultConfig(isSwitchCheck: Boolean) {
        getSettings(context).edit { it[IS_EDITING_ON_KEY] = isSwitchCheck }
    }

    companion object {
        /**
         * Key names are the on-disk identifiers in the settings store; renaming one orphans the
         * values already saved under it.
         */
        val SOURCE_PLAYING_KEY = stringPreferencesKey("SOURCE_PLAYING")
        val IS_INSTALL_FIRST_KEY = booleanPreferencesKey("IS_INSTALL_FIRST")
        val VIBRATE_LEVEL_KEY = intPreferencesKey("VIBRATE_LEVEL")
        val VOLUME_LEVEL_KEY = intPreferencesKey("VOLUME_LEVEL")
        val THEME_ID_KEY = intPreferencesKey("THEME_ID")
        val IS_EQ_ON_KEY = booleanPreferencesKey("IS_EQ_ON")
        val IS_EDITING_ON_KEY = booleanPreferencesKey("IS_EDITING_ON")
        val M3D_KEY = booleanPreferencesKey("M3D")
        val IS_SURROUND_SOUND_8D_MODE_KEY =
            booleanPreferencesKey("IS_SURROUND_SOUND_8D_MODE")
        /** The name of the chosen MusicPlayingSpeed. */
        val PLAYING_SPEED_KEY = stringPreferencesKey("PLAYING_SPEED")
    }

    // Each flow falls back to empty preferences when the store cannot be read
    val themeIdFlow: Flow<Int> = getSettings(context).data
        .catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map { p: Preferences? ->
            p!!.get(
                THEME_ID_KEY
            )?:0
        }
    /**
     * Emits null until a volume level has been stored, including after an IOException fallback;
     * callers must supply their own default.
     */
    val volumeLevelFlow: Flow<Int?> = getSettings(context).data
        .catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map { p: Preferences? ->
            p!!.get(
                VOLUME_LEVEL_KEY
            )
        }
    /**
     * The equalizer's on/off switch; on (true) until it is stored or after an IOException fallback,
     * as the Equalizer tab reads it.
     */
    val isEqOnFlow: Flow<Boolean> = getSettings(context).data
        .catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map { p: Preferences? ->
            p!!.get(
                IS_EQ_ON_KEY
            ) ?: true
        }

    /** The editing switch; on (true) until it is stored, as the screens start it. */
    val isEditingOnFlow: Flow<Boolean> = getSettings(context).data
        .catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map { p: Preferences? ->
            p!!.get(
                IS_EDITING_ON_KEY
            ) ?: true
        }
    val sourcePlayingFlow: Flow<String?> = getSettings(context).data
        .catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map { p: Preferences? ->
            p!!.get(
                SOURCE_PLAYING_KEY
            )
        }

    val vibrateLevelFlow: Flow<Int?> = getSettings(context).data
        .catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map { p: Preferences? ->
            p!!.get(
                VIBRATE_LEVEL_KEY
            )
        }

    /**
     * Null means the flag has never been written, which differs from a stored false.
     */
    val isInstallFirstFlow: Flow<Boolean?> = getSettings(context).data
        .catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map { p: Preferences? ->
            p!!.get(
                IS_INSTALL_FIRST_KEY
            )
        }
    val m3DFlow: Flow<Boolean?> = getSettings(context).data
        .catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map { p: Preferences? ->
            p!!.get(
                M3D_KEY
            )
        }

    /**
     * Emits null until 8D mode has been stored, and after an IOException fallback.
     */
    val id8dModeFlow: Flow<Boolean?> = getSettings(context).data
        .catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map { p: Preferences? ->
            p!!.get(
                IS_SURROUND_SOUND_8D_MODE_KEY
            )
        }
}
