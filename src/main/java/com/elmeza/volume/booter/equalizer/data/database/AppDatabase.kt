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
import app.room.AppRoomDatabase

/**
 * AppDatabase_Impl implements each getter, creating its DAO on first call and returning the cached
 * one afterwards.
 */
abstract class AppDatabase : AppRoomDatabase() {
    abstract fun getSongDao(): SongDao
    abstract fun getVideoDao(): VideoDao
    abstract fun getAlbumDao(): AlbumDao
    abstract fun getArtistDao(): ArtistDao
    abstract fun getSearchDao(): SearchDao
    abstract fun getHistoryDao(): HistoryDao

    abstract fun getEqualizerDao(): EqualizerDao
    abstract fun getFolderDao(): FolderDao

    abstract fun getPlaylistDao(): PlaylistDao

}
