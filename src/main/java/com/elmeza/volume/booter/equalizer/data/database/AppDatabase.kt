/*
 * Declares the database's abstract entry points, one accessor for each of the ten DAOs, which
 * AppDatabase_Impl implements with lazily created, cached instances; callers obtain every DAO
 * through these methods.
 */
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
import dao.WidgetItemDao
import androidx.room.RoomDatabase as AppRoomDatabase

abstract class AppDatabase : AppRoomDatabase() {
    abstract fun songDao(): SongDao
    abstract fun videoDao(): VideoDao
    abstract fun albumDao(): AlbumDao
    abstract fun artistDao(): ArtistDao
    abstract fun searchDao(): SearchDao
    abstract fun historyDao(): HistoryDao

    abstract fun equalizerDao(): EqualizerDao
    abstract fun folderDao(): FolderDao

    abstract fun playlistDao(): PlaylistDao

    abstract fun widgetDao(): WidgetItemDao

}
