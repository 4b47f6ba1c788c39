/*
 * Robolectric tests of the data layer. Each builds AppComponents by hand around an
 * ApplicationContextModule and uses the database and repository it provides. They check that those
 * providers return the same instances and that repository and DAO calls round-trip rows: playlists
 * with their songs, a video rename, equalizer presets next to a custom row, and widgets looked up
 * by widget id. They also check that settings written by the repository read back through its
 * flows. JUnit creates a new test instance per test, so each test starts with a fresh component
 * graph.
 */
package app.widget2

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.setup.AppComponents
import app.ui.getSettings
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.PlaylistEntity
import com.elmeza.volume.booter.equalizer.data.model.entity.SongEntity
import com.elmeza.volume.booter.equalizer.data.model.entity.VideoEntity
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem
import coroutine.EqualizerToggleLogger
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import widget.IntList
import widget.IntListType

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Built directly rather than taken from the application, so these tests do not depend on the
     * Hilt test application.
     */
    private val components = AppComponents(ApplicationContextModule(context))
    private val repository = components.localDataRepositoryProvider.get()
    private val database = components.databaseProvider.get()

    /**
     * The timestamp is a parameter so tests control the order. The playlist id goes into both
     * playlistId and listPlaylist.
     */
    private fun song(id: Long, timestamp: Long, playlistId: Long) = SongEntity(
        id, "song $id", "/music/$id.mp3", "audio/mpeg", "album", "artist", timestamp, 1000L,
        1L, 1L, "/music", playlistId, listOf(playlistId), "Normal"
    )

    @Test
    fun theGraphHandsOutOneDatabaseAndOneRepository() {
        // The same object on a second get() shows the providers are scoped, so the repository and
        // the DAOs share one database.
        assertSame(database, components.databaseProvider.get())
        assertSame(repository, components.localDataRepositoryProvider.get())
        assertSame(database, repository.database)
    }

    @Test
    fun playlistIsCreatedFilledRenamedAndDeleted() {
        val playlistDao = database.playlistDao()
        val id = playlistDao.addPlaylist(PlaylistEntity(0, "road trip", 0, false))
        // A second playlist with the same name reports -1, the row id of an ignored insert, so no
        // row is added.
        assertEquals(-1L, playlistDao.addPlaylist(PlaylistEntity(0, "road trip", 0, false)))

        // Inserted newest first (timestamps 200, then 100), so the ascending query below must
        // reorder them to ids 1, 2.
        database.songDao().insertSong(listOf(song(2, 200, id), song(1, 100, id)))
        assertEquals(2, playlistDao.countSongsInPlaylist(id))
        val cursor = database.query("select id from `song` where listPlaylist LIKE ('%'||?||'%') order by timestamp asc", arrayOf(id))
        // generateSequence stops at the first null, which comes once moveToNext runs past the last
        // row.
        val ids = generateSequence { if (cursor.moveToNext()) cursor.getLong(0) else null }.toList()
        cursor.close()
        assertEquals(listOf(1L, 2L), ids)

        playlistDao.updatePlaylistName(id, "night drive")
        assertEquals("night drive", playlistDao.getPlaylist(id).name)

        // A video with the playlist's id is renamed in its own table; the playlist keeps its name.
        database.videoDao().insertVideo(listOf(VideoEntity(id, "clip", 1L, 1L, 1L, "mp4", "720p", "/movies/clip.mp4", null)))
        repository.renameVideo(id, "holiday")
        assertEquals("holiday", database.videoDao().listVideos.single().name)
        assertEquals("night drive", playlistDao.getPlaylist(id).name)

        // deletePlaylist returns the number of rows removed: 1 the first time, and 0 once the row
        // is gone.
        assertEquals(1, playlistDao.deletePlaylist(Playlist(id, "night drive", 2)))
        assertNull(playlistDao.getPlaylist(id))
        assertEquals(0, playlistDao.deletePlaylist(Playlist(id, "night drive", 2)))
    }

    @Test
    fun defaultEqualizersAreStoredOnceWithCustomOnesAfterThem() {
        repository.insertWidget(WidgetItem(idWidget = 7, name = "eq", typeShowLayout = IntListType.TYPE_LIST_EQ, sizeWidget = IntList.w4x2))
        // The custom equalizer row is written with raw SQL before any defaults exist, so the
        // expected order does not follow insertion order.
        database.openHelper.writableDatabase.execSQL("insert into `equalizer` (thumbId, name, eq1, eq2, eq3, eq4, eq5, bass, virtualizer, isVip) values (0, ?, 1, 2, 3, 4, 5, 6, 7, 0)", arrayOf("Mine"))

        repository.saveDefaultEqualizers()
        // Called twice on purpose: the assertion below expects each preset name exactly once.
        repository.saveDefaultEqualizers()

        val presets = EqualizerToggleLogger.getPresets().map { it.displayName }
        val stored: List<Equalizer> = repository.getWidgetByIdWidget(7)!!.equalizer!!
        // The preset names in getPresets order, then "Mine", are what the widget's equalizer list
        // must hold.
        assertEquals(presets + "Mine", stored.map { it.name })
    }

    @Test
    fun widgetIsFoundByItsWidgetIdOnly() {
        val rowId = repository.insertWidget(WidgetItem(idWidget = 42, name = "volume", typeShowLayout = IntListType.TYPE_VOLUME, sizeWidget = IntList.w2x2))
        // The returned row id is generated by the table, apart from the idWidget 42 used for
        // lookups.
        assertTrue(rowId > 0)
        val found = repository.getWidgetByIdWidget(42)!!
        assertEquals(IntListType.TYPE_VOLUME, found.typeShowLayout)
        assertEquals(IntList.w2x2, found.sizeWidget)
        assertTrue(repository.existsWidget(42))
        assertFalse(repository.existsWidget(43))
        assertNull(repository.getWidgetByIdWidget(43))
    }

    @Test
    fun settingWrittenByTheAppReadsBackThroughItsFlow() = runBlocking {
        // The remainder of nanoTime modulo 8 varies between runs, so a previously stored level
        // rarely passes by chance.
        val level = (System.nanoTime() % 8).toInt()
        repository.setVolume(level)
        assertEquals(level, repository.volumeLevelFlow.first())
        // The equalizer switch reads on until it is stored, as the Equalizer tab starts it.
        getSettings(context).edit { it.remove(LocalDataRepository.IS_EQ_ON_KEY) }
        assertTrue(repository.isEqOnFlow.first())
    }
}
