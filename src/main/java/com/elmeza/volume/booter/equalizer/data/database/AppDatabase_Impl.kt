package com.elmeza.volume.booter.equalizer.data.database

import dao.AlbumDao
import dao.ArtistDao
import app.database.EqualizerDao
import dao.FolderDao
import dao.HistoryDao
import app.database.PlaylistDao
import dao.SearchDao
import app.database.SongDao
import dao.VideoDao
import app.database.WidgetDao
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import kotlin.reflect.KClass
import migration.SchemaMigration
import persistence.DatabaseConfig
import persistence.OpenCallback
import persistence.TableTracker
import app.db.schema.SchemaDelegate
import androidx.sqlite.db.SupportSQLiteOpenHelper as SqlHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as SqlHelperConfig

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class AppDatabase_Impl : AppDatabase() {
  /**
   * Volatile fields let the unlocked read in each getter see a DAO that another thread set inside
   * the lock.
   */
  @JvmField @Volatile var songDao: SongDao? = null

  @JvmField @Volatile var videoDao: VideoDao? = null

  @JvmField @Volatile var albumDao: AlbumDao? = null

  @JvmField @Volatile var artistDao: ArtistDao? = null

  @JvmField @Volatile var folderDao: FolderDao? = null

  @JvmField @Volatile var searchDao: SearchDao? = null

  @JvmField @Volatile var equalizerDao: EqualizerDao? = null

  @JvmField @Volatile var playlistDao: PlaylistDao? = null

  @JvmField @Volatile var historyDao: HistoryDao? = null

  override fun createHelper(config: DatabaseConfig): SqlHelper  {
    val _openCallback: OpenCallback = OpenCallback(config, SchemaDelegate(this,
        7, 1), "5f72cff55f8de2dd8aee56e0d7916c88", "20b8f87b5edb83296e9fea115f5b8d0f")
    val _helperConfig: SqlHelperConfig = SqlHelperConfig(config.context, config.name, _openCallback, false)
    return config.helperFactory.create(_helperConfig)
  }

  override fun createTableTracker(): TableTracker  {
    // Ten tables are tracked, tbl_widget among them even though this class has no getter for it;
    // both maps are empty.
    return TableTracker(this, HashMap<String, String>(0), HashMap<String, String>(0), "song", "video", "album", "artist", "folder", "search", "equalizer", "playlist", "history","tbl_widget")
  }

  /**
   * No migration specs are given; the set is empty.
   */
  override fun getMigrationSpecs(): Set<Any?> {
    return HashSet()
  }

  /**
   * Every DAO, WidgetDao included, maps to an empty converter list.
   */
  override fun getDaoConverters(): Map<Class<*>, List<Any>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Any>> = HashMap()
    _typeConvertersMap[SongDao::class.java] = Collections.emptyList()
    _typeConvertersMap[VideoDao::class.java] = Collections.emptyList()
    _typeConvertersMap[AlbumDao::class.java] = Collections.emptyList()
    _typeConvertersMap[ArtistDao::class.java] = Collections.emptyList()
    _typeConvertersMap[FolderDao::class.java] = Collections.emptyList()
    _typeConvertersMap[WidgetDao::class.java] = Collections.emptyList()
    _typeConvertersMap[SearchDao::class.java] = Collections.emptyList()
    _typeConvertersMap[EqualizerDao::class.java] = Collections.emptyList()
    _typeConvertersMap[PlaylistDao::class.java] = Collections.emptyList()
    _typeConvertersMap[HistoryDao::class.java] = Collections.emptyList()
    return _typeConvertersMap
  }

  /**
   * No migrations are supplied; the list is always empty.
   */
  override fun getMigrations(service: LinkedHashMap<KClass<out Any>, Any>): List<SchemaMigration> {
    return Arrays.asList()
  }

  /**
   * The first check skips locking once the DAO exists. The second check inside the lock makes
   * racing threads share one instance. Every getter locks on this, so first creations of different
   * DAOs also wait on each other.
   */
  override fun getSongDao(): SongDao {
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

  override fun getVideoDao(): VideoDao {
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

  override fun getAlbumDao(): AlbumDao {
    if(albumDao != null) {
      return albumDao!!
    } else {
      synchronized(this) {
        if(albumDao == null) {
          albumDao = AlbumDao(this)
        }
        return albumDao!!
      }
    }
  }

  override fun getArtistDao(): ArtistDao {
    if(artistDao != null) {
      return artistDao!!
    } else {
      synchronized(this) {
        if(artistDao == null) {
          artistDao = ArtistDao(this)
        }
        return artistDao!!
      }
    }
  }

  override fun getFolderDao(): FolderDao {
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

  override fun getSearchDao(): SearchDao {
    if(searchDao != null) {
      return searchDao!!
    } else {
      synchronized(this) {
        if(searchDao == null) {
          searchDao = SearchDao(this, 0)
        }
        return searchDao!!
      }
    }
  }

  override fun getEqualizerDao(): EqualizerDao {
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

  override fun getPlaylistDao(): PlaylistDao {
    if(playlistDao != null) {
      return playlistDao!!
    } else {
      synchronized(this) {
        if(playlistDao == null) {
          playlistDao = PlaylistDao(this, 0)
        }
        return playlistDao!!
      }
    }
  }

  override fun getHistoryDao(): HistoryDao {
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
}
