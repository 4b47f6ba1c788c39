/*
 * Implements AppDatabase on Room. It builds the SQLite open helper with the schema delegate and
 * identity hashes, lists the ten tables tracked for invalidation, reports no auto-migrations, and
 * hands out DAOs. Each DAO is created on first request under a lock on this database and cached in
 * a volatile field, so later calls return the same object without locking. clearAllTables empties
 * every table in one transaction and then checkpoints and vacuums the file. The last three members
 * expose the callbacks, the opened database and tracker setup through OpenDelegateHost.
 */
package com.elmeza.volume.booter.equalizer.data.database

import app.database.StatsCollector
import app.database.WifiTransferBinding
import dao.AlbumDao
import dao.ArtistDao
import app.database.EqualizerDao
import dao.FolderDao
import dao.HistoryDao
import app.database.PlaylistDao
import dao.SearchDao
import app.database.SongDao
import dao.VideoDao
import dao.WidgetItemDao
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import kotlin.reflect.KClass
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration as SchemaMigration
import androidx.room.DatabaseConfiguration as DatabaseConfig
import androidx.room.RoomOpenHelper as OpenCallback
import androidx.room.InvalidationTracker as TableTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.schema.OpenDelegateHost
import app.db.schema.SchemaDelegate
import androidx.sqlite.db.SupportSQLiteOpenHelper as SqlHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as SqlHelperConfig

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class AppDatabase_Impl : AppDatabase(), OpenDelegateHost {
  @JvmField @Volatile var songDao: SongDao? = null

  @JvmField @Volatile var videoDao: VideoDao? = null

  @JvmField @Volatile var albumDao: AlbumDao? = null

  @JvmField @Volatile var artistDao: ArtistDao? = null

  @JvmField @Volatile var folderDao: FolderDao? = null

  @JvmField @Volatile var searchDao: SearchDao? = null

  @JvmField @Volatile var equalizerDao: EqualizerDao? = null

  @JvmField @Volatile var playlistDao: PlaylistDao? = null

  @JvmField @Volatile var historyDao: HistoryDao? = null

  @JvmField @Volatile var widgetDao: WidgetItemDao? = null

  override fun createOpenHelper(config: DatabaseConfig): SqlHelper  {
    // RoomOpenHelper checks the first hash against the identity hash stored in the database when
    // it opens, with the second as a legacy fallback, so these strings must change whenever the
    // schema changes.
    val _openCallback: OpenCallback = OpenCallback(config, SchemaDelegate(this,
        7, 1), "5f72cff55f8de2dd8aee56e0d7916c88", "20b8f87b5edb83296e9fea115f5b8d0f")
    val _helperConfig: SqlHelperConfig = SqlHelperConfig(config.context, config.name, _openCallback, false)
    // The concrete helper comes from the factory held in the configuration, so the open helper
    // implementation can be swapped without touching this class.
    return config.sqliteOpenHelperFactory.create(_helperConfig)
  }

  override fun createInvalidationTracker(): TableTracker  {
    // Ten tables are tracked, tbl_widget among them; both maps are empty.
    return TableTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "song", "video", "album", "artist", "folder", "search", "equalizer", "playlist", "history","tbl_widget")
  }

  /**
   * No AutoMigrationSpec classes are required, which is consistent with the empty list returned by
   * getAutoMigrations.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    return HashSet()
  }

  /**
   * Every DAO, WidgetItemDao included, maps to an empty converter list.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap[SongDao::class.java] = Collections.emptyList()
    _typeConvertersMap[VideoDao::class.java] = Collections.emptyList()
    _typeConvertersMap[AlbumDao::class.java] = Collections.emptyList()
    _typeConvertersMap[ArtistDao::class.java] = Collections.emptyList()
    _typeConvertersMap[FolderDao::class.java] = Collections.emptyList()
    _typeConvertersMap[WidgetItemDao::class.java] = Collections.emptyList()
    _typeConvertersMap[SearchDao::class.java] = Collections.emptyList()
    _typeConvertersMap[EqualizerDao::class.java] = Collections.emptyList()
    _typeConvertersMap[PlaylistDao::class.java] = Collections.emptyList()
    _typeConvertersMap[HistoryDao::class.java] = Collections.emptyList()
    return _typeConvertersMap
  }

  /**
   * Contributes no auto-migrations, so this class supplies no automatic schema steps between
   * versions.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<SchemaMigration> {
    return Arrays.asList()
  }

  /**
   * Uses double-checked lazy creation: the fast path reads the volatile field without a lock;
   * otherwise it locks on this database, checks again, creates the DAO only if it is still null
   * and returns it, so concurrent first calls share one instance. The nine other getters follow
   * the same pattern.
   */
  override fun songDao(): SongDao {
    if(songDao != null) {
      return songDao!!
    } else {
      synchronized(this) {
        if(songDao == null) {
          songDao = SongDao(this)
        }
        return songDao!!
      }
    }
  }

  override fun videoDao(): VideoDao {
    if(videoDao != null) {
      return videoDao!!
    } else {
      synchronized(this) {
        if(videoDao == null) {
          videoDao = VideoDao(this)
        }
        return videoDao!!
      }
    }
  }

  override fun albumDao(): AlbumDao {
    if(albumDao != null) {
      return albumDao!!
    } else {
      synchronized(this) {
        if(albumDao == null) {
          // The album DAO instance is a StatsCollector built on this database.
          albumDao = StatsCollector(this)
        }
        return albumDao!!
      }
    }
  }

  override fun artistDao(): ArtistDao {
    if(artistDao != null) {
      return artistDao!!
    } else {
      synchronized(this) {
        if(artistDao == null) {
          // Likewise, the artist DAO instance is a WifiTransferBinding built on this database.
          artistDao = WifiTransferBinding(this)
        }
        return artistDao!!
      }
    }
  }

  override fun folderDao(): FolderDao {
    if(folderDao != null) {
      return folderDao!!
    } else {
      synchronized(this) {
        if(folderDao == null) {
          folderDao = FolderDao(this)
        }
        return folderDao!!
      }
    }
  }

  override fun searchDao(): SearchDao {
    if(searchDao != null) {
      return searchDao!!
    } else {
      synchronized(this) {
        if(searchDao == null) {
          // SearchDao is the only DAO here built with a second constructor argument, 0.
          searchDao = SearchDao(this, 0)
        }
        return searchDao!!
      }
    }
  }

  override fun equalizerDao(): EqualizerDao {
    if(equalizerDao != null) {
      return equalizerDao!!
    } else {
      synchronized(this) {
        if(equalizerDao == null) {
          equalizerDao = EqualizerDao(this)
        }
        return equalizerDao!!
      }
    }
  }

  override fun playlistDao(): PlaylistDao {
    if(playlistDao != null) {
      return playlistDao!!
    } else {
      synchronized(this) {
        if(playlistDao == null) {
          playlistDao = PlaylistDao(this)
        }
        return playlistDao!!
      }
    }
  }

  override fun historyDao(): HistoryDao {
    if(historyDao != null) {
      return historyDao!!
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = HistoryDao(this)
        }
        return historyDao!!
      }
    }
  }

  override fun widgetDao(): WidgetItemDao {
    if(widgetDao != null) {
      return widgetDao!!
    } else {
      synchronized(this) {
        if(widgetDao == null) {
          widgetDao = WidgetItemDao(this)
        }
        return widgetDao!!
      }
    }
  }

  override fun clearAllTables() {
    // Room throws here on the main thread unless main-thread queries were allowed, because the
    // deletes below block.
    super.assertNotMainThread()
    val _database: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All ten DELETEs share one transaction: if any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back.
      super.beginTransaction()
      // Tables are cleared in the same order in which they are listed for the invalidation
      // tracker.
      _database.execSQL("DELETE FROM `song`")
      _database.execSQL("DELETE FROM `video`")
      _database.execSQL("DELETE FROM `album`")
      _database.execSQL("DELETE FROM `artist`")
      _database.execSQL("DELETE FROM `folder`")
      _database.execSQL("DELETE FROM `search`")
      _database.execSQL("DELETE FROM `equalizer`")
      _database.execSQL("DELETE FROM `playlist`")
      _database.execSQL("DELETE FROM `history`")
      _database.execSQL("DELETE FROM `tbl_widget`")
      super.setTransactionSuccessful()
    } finally {
      // The finally block runs after both success and failure, so the checkpoint and VACUUM below
      // also follow a rolled-back clear.
      super.endTransaction()
      // A FULL WAL checkpoint copies the logged pages back into the main database file; the cursor
      // it returns is closed at once.
      _database.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses to VACUUM inside a transaction, so it runs only when no outer transaction
      // is still open on this connection, for example when clearAllTables was not called from
      // within another transaction.
      if (!_database.inTransaction()) {
        _database.execSQL("VACUUM")
      }
    }
  }

  /**
   * Exposes the callbacks registered on this database through OpenDelegateHost.
   */
  override val _db: List<RoomDatabase.Callback>?
    get() = mCallbacks

  override fun attachDatabase(db: SupportSQLiteDatabase) {
    // Stores the opened connection in RoomDatabase's mDatabase field.
    mDatabase = db
  }

  override fun internalInit(db: SupportSQLiteDatabase) {
    // Passes the newly opened database to the invalidation tracker so it can set up change
    // tracking for the ten listed tables.
    internalInitInvalidationTracker(db)
  }
}
